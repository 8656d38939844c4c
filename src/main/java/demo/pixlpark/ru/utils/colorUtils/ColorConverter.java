/*
 * Turns a color string such as "#FF0000" into an Android color int. An empty or unparseable string
 * gives light gray instead.
 */
package demo.pixlpark.ru.utils.colorUtils;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorConverter {
    public static int convertFromString(String color){
        if (TextUtils.isEmpty(color)){
            return Color.LTGRAY;
        }
        try {
            return  Color.parseColor(color);
        }catch (Exception e){
            e.printStackTrace();
        }

        return Color.LTGRAY;
    }
}
