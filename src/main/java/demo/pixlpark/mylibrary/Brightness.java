/*
 * Picks a text color to draw over a background: gray when the background's luminance from androidx
 * ColorUtils (0 to 1) is above brightnessThreshold, white otherwise. Both getContrast overloads
 * share isLight.
 */
package demo.pixlpark.mylibrary;

import android.graphics.Color;
import android.text.TextUtils;

//проверяет яркость фона, чтобы контрастным цветом написать по нему текст
public class Brightness {
    private static float brightnessThreshold = 0.65F;

    public static int getContrast(String hex) {
        float luminance = getLuminance(hex);
        if (isLight(luminance)) {
            return Color.GRAY;
        } else {
            return Color.WHITE;
        }
    }

    public static int getContrast(int color) {
        float luminance = getLuminance(color);
        if (isLight(luminance)) {
            return Color.GRAY;
        } else {
            return Color.WHITE;
        }
    }

    private static boolean isLight(float luminance) {
        LogMy.d(Brightness.class.getSimpleName(), "isLight " + luminance);
        // Strictly greater, so a luminance of exactly 0.65 counts as dark and gives white text.
        if (luminance > brightnessThreshold) {
            return true;
        }
        return false;
    }


    private static float getLuminance(String hex) {
        double luminance = 0;
        // An empty string, or one that Color.parseColor rejects, leaves luminance at 0, so the
        // caller gets white.
        if (!TextUtils.isEmpty(hex)) {
            try {
                int color = Color.parseColor(hex);
                luminance = androidx.core.graphics.ColorUtils.calculateLuminance(color);
            } catch (Exception e) {
            }
        }
        return (float) luminance;
    }

    private static float getLuminance(int color) {
        double luminance = 0;
        try {
            luminance = androidx.core.graphics.ColorUtils.calculateLuminance(color);
        } catch (Exception e) {
        }
        return (float) luminance;
    }
}
