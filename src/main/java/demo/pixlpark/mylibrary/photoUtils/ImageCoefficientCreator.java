/*
 * Computes a downscale divisor so that the larger side fits within 1000: for 3000 by 2000 it
 * returns 3, and it returns 1 when neither side exceeds 1000.
 */
package demo.pixlpark.mylibrary.photoUtils;

public class ImageCoefficientCreator {
    public static float  createCoef (float width,float height){
        float result = 1;
        float currentWidth = width;
        float currentHeight = height;
        if(currentWidth>1000||currentHeight>1000){
            float widthCoef = currentWidth/1000;
            float heightCoef = currentHeight/1000;
            result = widthCoef>0?widthCoef:1;
            result = heightCoef>0&&heightCoef>widthCoef?heightCoef:result;
        }
        return result;
    }
}
