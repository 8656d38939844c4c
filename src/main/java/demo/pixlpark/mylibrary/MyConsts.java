package demo.pixlpark.mylibrary;

/**
 * Fragment ids (1..31), step codes (40..53), item types (1000, 1001) and delivery cases (200..202)
 * use separate number ranges.
 */
public interface MyConsts {

    /**
     * 50 lies between CITY_STEP and the bottom menu steps, so a new step must not take it.
     */
    int ДОБАВЛЕН_ИЗ_ГАЛЛЕРЕИ = 50;



    int SHOPPING_CART_FRAGMENT = 5;
    int SHOPPING_CART_EDITING_STEP = 40;//создание позиции в ShoppingCart

    //отдельными константами обозначается начало каждого ввода параметров, чтобы проверять с чего начат ввод параметров стандартной процедуры для пределов блока
    int AFTER_CROP_STEP = 41;// шаг для входа на 2 этапе редактировании фотографии для заказа(после простого кадрирования)
    int SHOPPING_CART_EDITING_AFTER_CROP_STEP = 42;//шаг для редактирования после кадрирования для уже созданной позиции, когда позиция открывается уже для просмотра/редактирования
    int ORDER_FORMING_STEP = 43;
    int PROFILE_STEP = 44;//шаг профиля
    int PROFILE_EDITING_STEP = 45;//шаг редактирования профиля

    int CITY_STEP = 46;//шаг выбора города
    int BOTTOM_MENU_SHIPPING_STEP = 51;//шаг вызван из боттомменю
    int BOTTOM_MENU_NEWS_STEP = 52;//шаг вызван из боттомменю
    int BOTTOM_MENU_ORDERS_STEP = 53;//шаг вызван из боттомменю

    int PRODUCT_FRAGMENT = 3;


    int CATEGORY_FRAGMENT = 2;
    int PHOTO_FRAGMENT = 4;



    int ORDER_FORMING_FRAGMENT=7;
    int PROFILE_FRAGMENT = 8;
    int SIGN_IN_FRAGMENT = 9;//вход в аккаунт
    int SIGN_UP_FRAGMENT = 10;//создание аккаунта
    int CONFIRMATION_FRAGMENT = 11;
    int PROFILE_EDITING_FRAGMENT = 12;
    int ORDERS_FRAGMENT = 13;
    int DOCUMENT_FRAGMENT = 14;
    int NEWS_FRAGMENT = 15;
    int COMMENT_FRAGMENT = 16;
    int BLANK_FRAGMENT = 17;//пустой фрагмент
    int FEEDBACK_FRAGMENT = 18;//фидбэк
    int ABOUT_COMPANY_FRAGMENT = 19;

    int FRAGMENT_ID_SHIPPING = 6;
    int TRANSPORT_SHIPPINGS_FRAGMENT_ID = 22;
    int SHIPPINGS_FRAGMENT_ID = 21;
    int YANDEX_MAP_COMPANY_FRAGMENT = 30;
    int YANDEX_MAP_TRANSPORT_FRAGMENT = 31;
    int CITY_FRAGMENT_ID = 1;//выбор региона

    int DOCUMENT_TYPE = 1000;
    int PHOTO_TYPE = 1001;


    /**
     * Interface fields are implicitly public static final, so these modifiers change nothing. -1
     * matches the initial Lib0.step.
     */
    public final int STEP_IS_NOT_DEFINED =-1;//шаг пока не вычислен

    int COURIER_CASE = 200;
    int POINT_CASE=201;
    int LOGISTIC_CASE=202;

}
