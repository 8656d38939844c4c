package demo.pixlpark.mylibrary;

import demo.pixlpark.mylibrary.models.docs_photos.ShoppingCartCreationResult;

//держим все данные, которые нужны, но о которых не знает фрагмент. Для того, что бы данные не терялись,
// и далее фрагменты могли обращаться к этим переменным.
public class Lib0 {


    private static final String LOG_TAG = "Lib0";


    public static String путь;
    public static int itemMaterialId;//код позиции в заказе

    public static int shoppingCartItemId;

    public static int step = MyConsts.STEP_IS_NOT_DEFINED;

    public static ShoppingCartCreationResult idShoppingCartCreationResult = new ShoppingCartCreationResult();//по этому объекту узнаем ид корзины


    public static String android_id;
    public static String ip;
    public static String imei;


    /**
     * Stays 0 until assigned. ImageCalculater caps images at two thirds of it, so at 0 every image
     * is sized 0 by 0.
     */
    public static int displayHeight;//полная высота дисплея
    public static int displayWidth;//полная ширина дисплея


    private void Log_i(String TAG, String result) {
        LogMy.i(TAG, LOG_TAG + " " + result);
    }


    private void Log_d(String TAG, String result) {
        LogMy.e(TAG, LOG_TAG + " " + result);
    }


    private void Log_e(String TAG, String result) {
        LogMy.e(TAG, LOG_TAG + " " + result);
    }

}
