package demo.pixlpark.ru.ui.fragments;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.docs_photos.photo.Print;
import demo.pixlpark.mylibrary.models.profile.SignInUpSender;
import demo.pixlpark.mylibrary.models.shipping.OrderCreationData;

import moxy.MvpAppCompatFragment;

/**
 * Base for screens hosted by an activity that implements OnListFragmentInteractionListener; each
 * helper forwards to the activity and does nothing while the listener is null.
 */
public class BaseFragment extends  MvpAppCompatFragment{

    /**
     * Non-null only between onAttach and onDetach; every forwarding helper checks it.
     */
    public OnListFragmentInteractionListener onListFragmentInteractionListener;
    /**
     * Last toast shown, kept so the next showToast call can cancel it.
     */
    private Toast toast;

    //метод для получения меню из активити
    public MenuItem getMenuItem(){
        // Returns null when no activity is attached, so callers must handle a null menu item.
        if (onListFragmentInteractionListener != null) {
            //вызываем метод из активти
            return onListFragmentInteractionListener.getMenuItem();
        }
        return null;
    }

    //метод для возможности/не возможности нажимать на элементы меню,
    public void setMenuItem(boolean isVisible){
        // This and the helpers up to initYandexMapKit check only the listener, not isAdded(), so
        // they still forward after isAdded() turns false but before onDetach.
        if (onListFragmentInteractionListener != null) {
            //вызываем метод из активти
            onListFragmentInteractionListener.setMenuItem(isVisible);
        }
    }

    public void applyConfiguration(){
        if (onListFragmentInteractionListener != null) {
            //вызываем метод из активти
            onListFragmentInteractionListener.applyConfiguration();
        }
    }

    public void hideCategoryAndShoppingCartFromBM(){
        if (onListFragmentInteractionListener != null){
            onListFragmentInteractionListener.hideCategoryAndShoppingCartFromBM();
        }
    }

    public void setVisibilityForCategoryAndShoppingCartFromBM(){
        if (onListFragmentInteractionListener != null){
            onListFragmentInteractionListener.setVisibilityForCategoryAndShoppingCartFromBM();
        }
    }

    //Метод для доступа к бейджу
    public void notificationBadge(int type, int operation){
        if (onListFragmentInteractionListener != null){
            //вызываем метод из активти
            onListFragmentInteractionListener.notificationBadge(type, operation);
        }
    }

    //Метод для доступа к прогресс бару
    public void showLoader(boolean enabled){
        if (onListFragmentInteractionListener != null){
            onListFragmentInteractionListener.showLoader(enabled);
        }
    }

    //Метод для инициализации yandex картографии
    public void initYandexMapKit(String api){
        if (onListFragmentInteractionListener != null){
            //вызываем метод из активти
            onListFragmentInteractionListener.initYandexMapKit(api);
        }
    }

    //метод для доступа к галереи фотографий
    public void runImageGallery(Integer documentId, Integer imagePosition){
        // The helpers from here on also require isAdded(); while the fragment is not added, the
        // call is dropped without any error.
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.runImageGallery(documentId, imagePosition);
            }
        }
    }

    public void runDocumentGallery(){
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.runDocumentGallery();
            }
        }
    }

    //Убираем выделение с бутомовского меню
    public void unselectBottomMenu(int categoryViewPagerPosition) {
        if (isAdded()) {
            if (onListFragmentInteractionListener != null) {
                //вызываем метод из активти
                onListFragmentInteractionListener.unselectBottomMenu(categoryViewPagerPosition);
            }
        }
    }
    //выделение с бутомовского меню
    public void selectBottomMenu(int newPosition, int oldPosition) {
        if (isAdded()) {
            if (onListFragmentInteractionListener != null) {
                //вызываем метод из активти
                onListFragmentInteractionListener.selectBottomMenu(newPosition, oldPosition);
            }
        }
    }

    public void blankFragment() {
        if (isAdded()) {
            if (onListFragmentInteractionListener != null) {
                //вызываем метод из активти
                onListFragmentInteractionListener.blankFragment();
            }
        }
    }

    //Оформление заказа
    public void runOrderFormingFragment() {
        if (isAdded()) {
            if (onListFragmentInteractionListener != null) {
                //вызываем метод из активти
                onListFragmentInteractionListener.runOrderFormingFragment();
            }
        }
    }

    public void runCityFragment() {
        if (isAdded()) {
            if (onListFragmentInteractionListener != null) {
                //вызываем метод из активти
                onListFragmentInteractionListener.runCityFragment();
            }
        }
    }

    //Метод для доступа к списку доставок
    public void runShippingsFragments(boolean isGift) {
        if (isAdded()) {
            if (onListFragmentInteractionListener != null) {
                //вызываем метод из активти
                onListFragmentInteractionListener.runShippingsFragments(isGift);
            }
        }
    }

    //Метод для подтверждения заказа
    public void runConfirmationFragment(SignInUpSender signUpUp,
                                        OrderCreationData orderCreationData,
                                        String orderCreationPriceData) {
        if (isAdded()) {
            if (onListFragmentInteractionListener != null) {
                //вызываем метод из активти
                onListFragmentInteractionListener.runConfirmationFragment(signUpUp, orderCreationData, orderCreationPriceData);
            }
        }
    }

    //метод для запуска фрагмента входа
    public void runSignInFragment(){
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.runSignInFragment();
            }
        }
    }
    //метод для запуска фрагмента регистрации
    public void runSignUpFragment(){
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.runSignUpFragment();
            }
        }
    }

    public void runProfileFragment(){
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.runProfileFragment();
            }
        }
    }

    public void runProfileEditingFragment(){
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.runProfileEditingFragment();
            }
        }
    }

    //Запуск фрагмента обратной связи
    public void runFeedbackFragment(){
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.runFeedbackFragment();
            }
        }
    }

    public void runAboutCompanyFragment(){
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.runAboutCompanyFragment();
            }
        }
    }

    //метод для запуска каталога
    public void runCategoryFragment(){
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.runCategoryFragment();
            }
        }
    }

    public void runProductFragment(boolean isComeFromCategoriesFragment){
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.runProductFragment(isComeFromCategoriesFragment);
            }
        }
    }

    public void runOrdersFragment(){
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.runOrdersFragment();
            }
        }
    }

    //метод для отзывов продуктов
    public void runCommentFragment(){
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.runCommentFragment();
            }
        }
    }

    //метод для получения к новостям
    public void runNewsFragment(){
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.runNewsFragment();
            }
        }
    }

    //метод для получения к яндекс картографии
    public void runYandexMapFragment(){
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.runYandexMapFragment();
            }
        }
    }

    //метод для получения к камере и истории фотографии
    public void runPhotoFrag(){
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.runPhotoFrag();
            }
        }
    }

    public void runDocumentFrag(){
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.runDocumentFrag();
            }
        }
    }

    //Метод для скрытия и показа бутомом меню
    public void bottomMenuVisible(boolean visible){
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.bottomMenuVisible(visible);
            }
        }
    }

    //Метод для скрытия и показа appBarLayout
    public void appBarLayoutVisible(boolean visible){
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.appBarLayoutVisible(visible);
            }
        }
    }

    //Метод для установки в toolbar заголовка и подзаголовка
    public void setToolbarTitle(String title, boolean ifHasSubtitle,
                                boolean isGone, String subtitle, final boolean has) {
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.setToolbarTitle(title, ifHasSubtitle,
                        isGone, subtitle, has);
            }
        }

    }

    /**
     * Derives isGone from subtitle: null or "" gives false, and "abc" gives true.
     */
    public void setToolbarTitle(String title, boolean ifHasSubtitle,
                                String subtitle, final boolean has) {
        if (isAdded()){

            boolean isGone;
            if (!TextUtils.isEmpty(subtitle)) {
                isGone = true;
            } else {
                isGone = false;
            }
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.setToolbarTitle(title, ifHasSubtitle,
                        isGone, subtitle, has);
            }
        }
    }

    public void runCropImage(Print print){
        if (isAdded()){
            if (onListFragmentInteractionListener != null){
                //вызываем метод из активти
                onListFragmentInteractionListener.runCropImage(print);
            }
        }
    }

    public void runShoppingCart() {
        if (isAdded()) {
            if (onListFragmentInteractionListener != null) {
                onListFragmentInteractionListener.runShoppingCart();
            }
        }
    }

    //метод для очистки кэша продуктов
    public void clearProductsCache() {
        // Resets the cached price items, categories and news to null and empties the products set
        // in place; getCachedProductsSet() must not return null or this throws.
        Settings.getInstance().setPriceItems(null);
        Settings.getInstance().setCachedCategoriesList(null);
        Settings.getInstance().setCachedNewsList(null);
        Settings.getInstance().getCachedProductsSet().clear();
    }

    //создание toast и запрет на дублирование уведомления
    public void showToast(Boolean isCancel, String string){
        if (isCancel){
            if (toast!=null) toast.cancel();
        }
        toast = Toast.makeText(getContext(), string, Toast.LENGTH_SHORT);
        // Shown at the top, offset 100 pixels down from the edge, with no horizontal offset.
        toast.setGravity(Gravity.TOP, 0, 100);
        toast.show();
    }

    /**
     * Starts at -1; nothing in this class reads it or changes it.
     */
    public int fragmentId = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast: attaching to an activity without the interface throws at once instead of
        // silently ignoring every helper call later.
        if (context instanceof OnListFragmentInteractionListener) {
            //фрагмент прикрепляется к активити, реализующей слушатель
            onListFragmentInteractionListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() +
                    " must implement OnListFragmentInteractionListener");
        }
    }

    //Метод для открепления фрагмента
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment stops forwarding once detached and no longer holds the activity.
        onListFragmentInteractionListener = null;
    }

    /**
     * Implemented by the host activity; BaseFragment only forwards to it. runPhotoFragment has no
     * forwarding helper here.
     */
    public interface OnListFragmentInteractionListener {
        void setVisibilityForCategoryAndShoppingCartFromBM();

        //Метод для возможности/не возможности нажимать на элементы меню,
        void setMenuItem(boolean isVisible);

        //метод для получения меню из активити
        MenuItem getMenuItem();

        void applyConfiguration();

        void hideCategoryAndShoppingCartFromBM();

        //метод для бейджа
        void notificationBadge(int type, int operation);

        //Метод для показа прогресс бара
        void showLoader(boolean enabled);

        //метод для инициализации yandex картографии
        void initYandexMapKit(String api);

        //метод для доступа к галереи фотографий
        void runImageGallery(Integer documentId, Integer imagePosition);

        void runDocumentGallery();

        //Метод для убирания выделения с бутомовского меню
        void unselectBottomMenu(int categoryViewPagerPosition);

        //Покрасить пункт бутомовского пенеля
        void selectBottomMenu(int shoppingCart_BottomMenu, int category_BotomMenu);

        void blankFragment();

        void runOrderFormingFragment();

        void runCityFragment();

        //Метод для доступа к списку доставок
        void runShippingsFragments(boolean bolean);

        //метод для подтверждения заказа
        void runConfirmationFragment(SignInUpSender serverSignUpUp,
                                     OrderCreationData orderCreationData,
                                     String orderCreationPrice);

        void runSignInFragment();

        void runSignUpFragment();

        void runProfileFragment();

        void runProfileEditingFragment();

        void runFeedbackFragment();

        void runAboutCompanyFragment();

        void runCategoryFragment();

        void runShoppingCart();

        /**
         * Receives isComeFromCategoriesFragment from runProductFragment.
         */
        void runProductFragment(boolean bolean);

        void runOrdersFragment();

        void runCommentFragment();

        void runNewsFragment();

        void runYandexMapFragment();

        void runPhotoFrag();

        void runPhotoFragment();

        void runDocumentFrag();

        //метод для скрытия и появления нижнего меню
        void bottomMenuVisible(boolean bolean);

        //Метод для скрытия и показа appBarLayout
        void appBarLayoutVisible(boolean visible);

        //Метод для установки заголовка и подзаголовка в toolbar
        void setToolbarTitle(String title, boolean ifHasSubtitle,
                             boolean isGone, String subtitle, final boolean has);

        void runCropImage(Print print);
    }
}
