package demo.pixlpark.mylibrary;

import android.graphics.Color;

public class ColorUtils {

    //метод получает обычный цвет и делает его в два раза светлее по цвету
    public static int lighten(int color){
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);


        // Moves each channel halfway toward white and leaves alpha as is, e.g. 200 becomes 227 and
        // 0 becomes 127.
        int red2  = (red/2)+127;
        int green2  = (green/2)+127;
        int blue2  = (blue/2)+127;

        return Color.argb(alpha, red2, green2, blue2);
    }
}
