/*
 * Scales a vertical size from a 667-unit design height to Lib0.displayHeight.
 */
package demo.pixlpark.mylibrary;

public class SizeHelper {
    public static int getY(double y) {
        return (int) (Lib0.displayHeight * y  / 667.0);
    }
}
