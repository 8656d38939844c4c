/*
 * Holds the app's shared runtime state in one lazily created instance: cached server data such as
 * orders, news, categories, products and cities, cart and shipping choices, the app and user
 * tokens, and many UI flags. getInstance creates the instance on first use, and setInstance swaps
 * it wholesale, which is how SettingsHelper installs a copy loaded from JSON. Static shortcuts
 * such as getShippingSettings, configuration and getLocalization all read through getInstance, so
 * they follow any replacement. Most accessors hand out or store the field reference itself, so a
 * caller that changes a returned list changes the shared state.
 */
package demo.pixlpark.mylibrary;

import demo.pixlpark.mylibrary.models.AppToken;
import demo.pixlpark.mylibrary.models.UserToken;
import demo.pixlpark.mylibrary.models.category.Category;
import demo.pixlpark.mylibrary.models.cities.City;
import demo.pixlpark.mylibrary.models.config.Configuration;
import demo.pixlpark.mylibrary.models.config.localization.Localization;
import demo.pixlpark.mylibrary.models.docs_photos.document.Document;
import demo.pixlpark.mylibrary.models.docs_photos.photo.Print;
import demo.pixlpark.mylibrary.models.docs_photos.photo.Prints;
import demo.pixlpark.mylibrary.models.news.News;
import demo.pixlpark.mylibrary.models.notifications.NotificationList;
import demo.pixlpark.mylibrary.models.orders.Order;
import demo.pixlpark.mylibrary.models.payments.Payment;
import demo.pixlpark.mylibrary.models.products.CachedProducts;
import demo.pixlpark.mylibrary.models.products.Product;
import demo.pixlpark.mylibrary.models.profile.SignInUpSender;
import demo.pixlpark.mylibrary.models.profile.UserProfile;
import demo.pixlpark.mylibrary.models.shipping.Shipping;
import demo.pixlpark.mylibrary.models.shipping.ShippingsSettings;
import demo.pixlpark.mylibrary.models.shoppingCart.Prices;
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCarItemstList;
import demo.pixlpark.mylibrary.models.shoppingCart.VirtualShoppingCart;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

public class Settings {
    /**
     * Filled on the first getInstance call and overwritten by setInstance; being static, it is
     * skipped by Gson's default handling, so it never appears in the saved JSON.
     */
    private static Settings instance;
	/**
	 * Stored by setBottomMenuSize, but getBottomMenuSize does not read it.
	 */
	private int bottomMenuSize;

	private ShippingsSettings shippingsSettings = new ShippingsSettings();

	/**
	 * Static shortcut that goes through getInstance, so callers need no Settings reference and
	 * always see the current instance's object.
	 */
	public static ShippingsSettings getShippingSettings() {
		return getInstance().shippingsSettings;
	}

	public LinkedHashMap<String, Integer> getBottomMenuelements() {
		return bottomMenuelements;
	}

	public void setBottomMenuelements(LinkedHashMap<String, Integer> bottomMenuelements) {
		this.bottomMenuelements = bottomMenuelements;
	}

	/**
	 * LinkedHashMap keeps insertion order, so menu entries come back in the order they were put.
	 */
	private LinkedHashMap<String, Integer> bottomMenuelements = new LinkedHashMap<>();


	public Shipping getMapShipping() {
		return mapShipping;
	}

	public void setMapShipping(Shipping mapShipping) {
		this.mapShipping = mapShipping;
	}

	private Shipping mapShipping;
	/**
	 * Derived from the map on each call; for example, three entries in bottomMenuelements give 3,
	 * whatever setBottomMenuSize last stored.
	 */
	public int getBottomMenuSize() {
		return bottomMenuelements.size();
	}

	public void setBottomMenuSize(int bottomMenuSize) {
		this.bottomMenuSize = bottomMenuSize;
	}

	public boolean isChangedApp() {
		return isChangedApp;
	}

	public void setChangedApp(boolean changedApp) {
		isChangedApp = changedApp;
	}

	private boolean isChangedApp;
    private String LOG_TAG = "НастройкиLT";
	int companiesSize;
    private String appVersion;

	public int getCompaniesSize() {
		return companiesSize;
	}

	public void setCompaniesSize(int companiesSize) {
		this.companiesSize = companiesSize;
	}

	public ArrayList<Order> getCachedOrdersList() {
		return cachedOrdersList;
	}

	public void setCachedOrdersList(ArrayList<Order> cachedOrdersList) {
		this.cachedOrdersList = cachedOrdersList;
	}

	/**
	 * Has no initializer, so it is null until setCachedOrdersList runs; callers must check before
	 * iterating.
	 */
	private ArrayList<Order> cachedOrdersList;

	public ArrayList<Document> getUploadedDocumentssList() {
		return uploadedDocumentssList;
	}

	public void setUploadedDocumentssList(ArrayList<Document> uploadedDocumentssList) {
		this.uploadedDocumentssList = uploadedDocumentssList;
	}

	/**
	 * volatile makes a newly assigned list visible to other threads at once; it does not protect
	 * adds or removes on the list itself.
	 */
	private volatile ArrayList<Document> uploadedDocumentssList = new ArrayList<>();

	/**
	 * The getter takes the instance lock but setUploadedPrintsList does not, so the visibility of
	 * a new list depends on the field being volatile.
	 */
	public synchronized ArrayList<Print> getUploadedPrintsList() {
		return uploadedPrintsList;
	}

	public void setUploadedPrintsList(ArrayList<Print> uploadedPrintsList) {
		this.uploadedPrintsList = uploadedPrintsList;
	}

	private volatile ArrayList<Print> uploadedPrintsList = new ArrayList<Print>();
	/**
	 * Guarded twice: the accessors lock the instance and the field is volatile.
	 */
	private volatile City city;

	public synchronized City getCity() {
		return city;
	}

	public synchronized void setCity(City city) {
		this.city = city;
	}

	public boolean isShowBackArrow() {
		return isShowBackArrow;
	}

	public void setShowBackArrow(boolean showBackArrow) {
		isShowBackArrow = showBackArrow;
	}

	/**
	 * Defaults to true, so the back arrow shows until something turns it off.
	 */
	private boolean isShowBackArrow = true;

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	private boolean isAppUpdated;

	public ArrayList<News> getCachedNewsList() {
		return cachedNewsList;
	}

	public void setCachedNewsList(ArrayList<News> cachedNewsList) {
		this.cachedNewsList = cachedNewsList;
	}

	/**
	 * Null until setCachedNewsList is called, unlike the lists that start empty.
	 */
	private ArrayList<News> cachedNewsList;

	public HashSet<CachedProducts> getCachedProductsSet() {
		return cachedProductsSet;
	}

	public void setCachedProductsSet(HashSet<CachedProducts> cachedProductsSet) {
		this.cachedProductsSet = cachedProductsSet;
	}

	/**
	 * Так как класс продуктов по категориям содержит поле ID, я нахожу совпадения в полях ID в Set
	 * @param categoryId ID категории
	 * @return найденные продукты или null
	 */
	public CachedProducts getCachedProductByCategoryId(int categoryId) {
		CachedProducts cp = null;
		// Linear scan of the whole set. HashSet has no order, so if two entries share an id, which
		// one is returned is not fixed. Example: with entries for ids 5 and 7, categoryId 7
		// returns the id-7 entry and 9 returns null.
		for (CachedProducts c : cachedProductsSet) {
			if (c.getId() == categoryId) {
				cp = c;
				break;
			}
		}
		return cp;
	}

	public void setCachedProducts(CachedProducts cachedProducts) {
		// Adds rather than replaces. HashSet keeps the element it already holds when an equal one
		// is added, so CachedProducts equality decides what counts as a duplicate.
		cachedProductsSet.add(cachedProducts);
	}

	/**
	 * Starts as an empty set, so getCachedProductByCategoryId can iterate on a fresh instance
	 * without a null check.
	 */
	private HashSet<CachedProducts> cachedProductsSet = new HashSet<>();

	public ArrayList<Category> getCachedCategoriesList() {
		return cachedCategoriesList;
	}

	public void setCachedCategoriesList(ArrayList<Category> cachedCategoriesList) {
		this.cachedCategoriesList = cachedCategoriesList;
	}

	/**
	 * Null until setCachedCategoriesList is called; categoryList and categoryGroupList below start
	 * empty instead.
	 */
	private ArrayList<Category> cachedCategoriesList;

	public int getSum() {
		return sum;
	}

	public void setSum(int sum) {
		this.sum = sum;
	}

	private int sum;
private Print croppedPrint;
	public ArrayList<Document> getDocumentArrayList() {
		return documentArrayList;
	}

	public void setDocumentArrayList(ArrayList<Document> documentArrayList) {
		this.documentArrayList = documentArrayList;
	}

	private ArrayList<Document> documentArrayList = new ArrayList<>();

	public Payment getPayment() {
		return payment;
	}

	public void setPayment(Payment payment) {
		this.payment = payment;
	}

	private Payment payment;

	public int getOrderForPayment() {
		return orderForPayment;
	}

	public void setOrderForPayment(int orderForPayment) {
		this.orderForPayment = orderForPayment;
	}

	private int orderForPayment;

	public boolean isAppUpdated() {
		return isAppUpdated;
	}

	public void setAppUpdated(boolean  appUpdated) {
		isAppUpdated = appUpdated;
	}

	/**
	 * Defaults to false until setLocationPermissionAccepted records a result.
	 */
	private boolean isLocationPermissionAccepted = false;


	public Print getCroppedPrint() {
		return croppedPrint;
	}

	public void setCroppedPrint(Print croppedPrint) {
		this.croppedPrint = croppedPrint;
	}

	private ArrayList<Print> currentPhotolist = new ArrayList<>();

	public ArrayList<Print> getCurrentPhotolist() {
		return currentPhotolist;
	}

	public void setCurrentPhotolist(ArrayList<Print> currentPhotolist) {
		this.currentPhotolist = currentPhotolist;
	}

	public String getSign_up_mail() {
		return sign_up_mail;
	}

	public void setSign_up_mail(String sign_up_mail) {
		this.sign_up_mail = sign_up_mail;
	}

	private String sign_up_mail;
	private String taxPrice;

	public String getTaxPrice() {
		return taxPrice;
	}

	public void setTaxPrice(String taxPrice) {
		this.taxPrice = taxPrice;
	}

	public Prices getPrices() {
		return prices;
	}

	public void setPrices(Prices prices) {
		this.prices = prices;
	}

	private Prices prices;

	private boolean isShowFilteredShippingsList;

	public boolean isShowFilteredShippingsList() {
		return isShowFilteredShippingsList;
	}

	public void setShowFilteredShippingsList(boolean showFilteredShippingsList) {
		isShowFilteredShippingsList = showFilteredShippingsList;
	}

	private ArrayList<Shipping> filtredShippingList = new ArrayList<>();
	public ArrayList<Shipping> getFiltredShippingList() {
		return filtredShippingList;
	}

	public void setFiltredShippingList(ArrayList<Shipping> filtredShippingList) {
		this.filtredShippingList = filtredShippingList;
	}


	private ArrayList<Category> categoryList = new ArrayList<>();

	public ArrayList<Category> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(ArrayList<Category> categoryList) {
		this.categoryList = categoryList;
	}

	private ArrayList<Category> categoryGroupList = new ArrayList<>();

	public ArrayList<Category> getCategoryGroupList() {
		return categoryGroupList;
	}

	public void setCategoryGroupList(ArrayList<Category> categoryGroupList) {
		this.categoryGroupList = categoryGroupList;
	}

	public boolean isNeedToClearTempData() {
		return isNeedToClearTempData;
	}

	public void setNeedToClearTempData(boolean needToClearTempData) {
		isNeedToClearTempData = needToClearTempData;
	}

	private boolean isNeedToClearTempData=false;
	private String companyName = "Пример Фото";
	private int shoppingCartSize;

	public int getShoppingCartSize() {
		return shoppingCartSize;
	}

	public void setShoppingCartSize(int shoppingCartSize) {
		this.shoppingCartSize = shoppingCartSize;
	}

	public ArrayList<City> getCityArrayList() {
		return cityArrayList;
	}

	public void setCityArrayList(ArrayList<City> cityArrayList) {
		this.cityArrayList = cityArrayList;
	}

	private ArrayList<City> cityArrayList = new ArrayList<>();
	private int currentDocPosition;

	public int getCurrentDocPosition() {
		return currentDocPosition;
	}

	public void setCurrentDocPosition(int currentDocPosition) {
		this.currentDocPosition = currentDocPosition;
	}

	public boolean isPhotoChosenForCrop() {
		return isPhotoChosenForCrop;
	}

	public void setPhotoChosenForCrop(boolean photoChosenForCrop) {
		isPhotoChosenForCrop = photoChosenForCrop;
	}

	private boolean isPhotoChosenForCrop = false;
	public boolean isNeedtoCheckNotification() {
		return isNeedtoCheckNotification;
	}

	public void setNeedtoCheckNotification(boolean needtoCheckNotification) {
		isNeedtoCheckNotification = needtoCheckNotification;
	}

	private boolean isNeedtoCheckNotification = false;

	public NotificationList getNotificationList() {
		return notificationList;
	}

	public void setNotificationList(NotificationList notificationList) {
		this.notificationList = notificationList;
	}

    /**
     * Created with the instance, so getNotificationList returns an object even before any
     * notifications are set.
     */
    private NotificationList notificationList = new NotificationList();

    public boolean isClearOrderFormingInputs() {
		return isClearOrderFormingInputs;
	}

	public void setClearOrderFormingInputs(boolean clearOrderFormingInputs) {
		isClearOrderFormingInputs = clearOrderFormingInputs;
	}

	/**
	 * признак того, что поля формы оформления заказа нужно очистить
	 */
	private boolean isClearOrderFormingInputs = false;

	public int getShippingsSize() {
		return shippingsSize;
	}

	public void setShippingsSize(int shippingsSize) {
		this.shippingsSize = shippingsSize;
	}

	/**
	 * Kept on its own through setShippingsSize; setShippings does not update it.
	 */
	private int shippingsSize = 0;

	public ArrayList<Shipping> getShippings() {
		return shippings;
	}

	public void setShippings(ArrayList<Shipping> shippings) {
		this.shippings = shippings;
	}

	/**
	 * Starts null, unlike filtredShippingList, so getShippings returns null until setShippings is
	 * called.
	 */
	private ArrayList<Shipping> shippings = null;


	public boolean isGroupCategory() {
		return isGroupCategory;
	}

	public void setGroupCategory(boolean groupCategory) {
		isGroupCategory = groupCategory;
	}

	private boolean isGroupCategory = false;

	public List<String> getAllSupportedFileExtensions() {
		return allSupportedFileExtensions;
	}

	public void setAllSupportedFileExtensions( List<String> allSupportedFileExtensions) {
		this.allSupportedFileExtensions = allSupportedFileExtensions;
	}

	private List<String> allSupportedFileExtensions = new ArrayList<>();

	public SignInUpSender getSignInUpSender() {
		return signInUpSender;
	}

	public void setSignInUpSender(SignInUpSender signInUpSender) {
		this.signInUpSender = signInUpSender;
	}

	private SignInUpSender signInUpSender = null;
	public LinkedHashSet<String> getProductFilter() {
		return productFilter;
	}

	public void setProductFilter(LinkedHashSet<String> productFilter) {
		this.productFilter = productFilter;
	}

	public LinkedHashSet<String> getProductKeyFilter() {
		return productKeyFilter;
	}

	public void setProductKeyFilter(LinkedHashSet<String> productKeyFilter) {
		this.productKeyFilter = productKeyFilter;
	}

	/**
	 * LinkedHashSet drops duplicate strings and keeps the first-insertion order; the same holds
	 * for productKeyFilter.
	 */
	private LinkedHashSet<String> productFilter = new LinkedHashSet<>();
	private LinkedHashSet<String> productKeyFilter = new LinkedHashSet<>();

	public int getChosenOrderId() {
		return chosenOrderId;
	}

	public void setChosenOrderId(int chosenOrderId) {
		this.chosenOrderId = chosenOrderId;
	}

	private int chosenOrderId;

	public boolean isErrorFileUploading() {
		return isErrorFileUploading;
	}

	public void setErrorFileUploading(boolean errorFileUploading) {
		isErrorFileUploading = errorFileUploading;
	}

	private boolean isErrorFileUploading = false;
	public boolean isNeededToRequestNews() {
		return isNeededToRequestNews;
	}

	public void setNeededToRequestNews(boolean neededToRequestNews) {
		isNeededToRequestNews = neededToRequestNews;
	}

	/**
	 * Starts true, so news is requested on first use until the flag is cleared.
	 */
	private boolean isNeededToRequestNews = true;

	public int getSkipNews() {
		return skipNews;
	}

	public void setSkipNews(int skipNews) {
		this.skipNews = skipNews;
	}

	/**
	 * Starts at 0, so the first news request skips no items.
	 */
	private int skipNews = 0;


	public String getFirebaseToken() {
		return FirebaseToken;
	}

	public void setFirebaseToken(String firebaseToken) {
		FirebaseToken = firebaseToken;
	}

	private String   FirebaseToken;

	public Category getChosenCategory() {
		return chosenCategory;
	}

	public void setChosenCategory(Category chosenCategory) {
		this.chosenCategory = chosenCategory;
	}

	private Category chosenCategory;

	public String getProductDefaultPreviewUrl() {
		return productDefaultPreviewUrl;
	}

	public void setProductDefaultPreviewUrl(String productDefaultPreviewUrl) {
		this.productDefaultPreviewUrl = productDefaultPreviewUrl;
	}

	private String productDefaultPreviewUrl;

	public boolean isCategory() {
		return isCategory;
	}

	public void setIsCategory(boolean isCategory) {
		this.isCategory = isCategory;
	}

	private boolean isCategory = true;

	public boolean isMerge() {
		return isMerge;
	}

	public void setMerge(boolean merge) {
		isMerge = merge;
	}

	private boolean isMerge = true;

	/**
	 * Static shortcut for getInstance().getConfiguration().
	 */
	public static Configuration configuration() {
        return getInstance().getConfiguration();
    }

	public Configuration getConfiguration() {
		return configuration;
	}

	/**
	 * Sizes the buffer from available() and decodes the bytes with the platform default charset.
	 * An IOException yields null. Example: a stream reporting 12 available bytes gives a 12-byte
	 * buffer.
	 */
	private static String inputStreamToString(InputStream inputStream){
        String result = null;
        try{
            int size = inputStream.available();
            byte [] buffer = new byte[size];
            inputStream.read(buffer, 0, size);
            result = new String(buffer);
        }
        catch (IOException e){
            result = null;
        }
        return result;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
	}

	/**
	 * Created with the instance, so configuration() and getLocalization have an object to read
	 * unless setConfiguration replaces it.
	 */
	private Configuration configuration = new Configuration();

	public ArrayList<VirtualShoppingCart> getVirtualShoppingCartList() {
		return virtualShoppingCartList;
	}

	/**
	 * Appends only; there is no setter for this list, so it is replaced only when the whole
	 * instance is.
	 */
	public void addVirtualShoppingCart(VirtualShoppingCart virtualShoppingCart) {
		virtualShoppingCartList.add( virtualShoppingCart);
	}

	private ArrayList<VirtualShoppingCart> virtualShoppingCartList = new ArrayList<>();


	public String getSecurityStamp() {
		return securityStamp;
	}

	public void setSecurityStamp(String securityStamp) {
		this.securityStamp = securityStamp;
	}

	private String securityStamp;


	public UserProfile getUserProfile() {
		// Never returns null. When no profile is stored, it returns a new UserProfile that is not
		// saved, so changes to it are lost unless passed to setUserProfile.
		return userProfile ==null? new UserProfile() :userProfile;
	}

	public void setUserProfile(UserProfile userProfile) {
		this.userProfile = userProfile;
	}

	private UserProfile userProfile;

	public ShoppingCarItemstList getShoppingCarItemstList() {
		return shoppingCarItemstList;
	}

	public void setShoppingCarItemstList(ShoppingCarItemstList shoppingCarItemstList) {
		this.shoppingCarItemstList =  shoppingCarItemstList;
	}

	public void clearShoppingCarItemstList() {
		// Calls clear on the held object instead of replacing it, so the same instance stays
		// shared with callers that already got it from the getter.
		shoppingCarItemstList.clear();
	}

	private ShoppingCarItemstList shoppingCarItemstList = new ShoppingCarItemstList();
	public boolean isSigned() {
		return isSigned;
	}

	public void setSigned(boolean signed) {
		isSigned = signed;
	}

	/**
	 * Starts false, so a fresh or reset instance counts as signed out.
	 */
	private boolean isSigned = false;

	public String getPreviewurl() {
		return previewurl;
	}

	public void setPreviewurl(String previewurl) {
		this.previewurl = previewurl;
	}

	private String previewurl;
	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	private String discount;

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	private String price;

	public String getPriceItems() {
		return priceItems;
	}

	public void setPriceItems(String priceItems) {
		this.priceItems = priceItems;
	}
	private String priceItems;

	public Shipping getChosenShipping() {
		return chosenShipping;
	}

	public void setChosenShipping(Shipping chosenShipping) {
		this.chosenShipping = chosenShipping;
	}

	public Shipping getChosenCourierShipping() {
		return chosenCourierShipping;
	}

	public void setChosenCourierShipping(Shipping chosenCourierShipping) {
		this.chosenCourierShipping = chosenCourierShipping;
	}

	public ArrayList<Print> getPhotoPrints() {
		return photoPrints;
	}

	public void setPhotoPrints(ArrayList<Print> photoPrints) {
		this.photoPrints = photoPrints;;
	}

	private Shipping chosenShipping = null;
	private Shipping chosenCourierShipping = null;
	private ArrayList<Print> photoPrints = new ArrayList<>();

	/**
	 * Replaces the singleton without locking. Passing null makes the next getInstance build a new
	 * default Settings.
	 */
	public static void setInstance(Settings instance) {
		Settings.instance = instance;
	}

	/**
	 * Synchronized so that two threads on first use cannot each create their own instance.
	 */
	public static synchronized Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }
	/**
	 * Chains getInstance and getConfiguration, so it reflects whichever Configuration was last
	 * set.
	 */
	public static Localization getLocalization() {
        return getInstance().getConfiguration().getLocalization();
    }

	public synchronized AppToken getAppToken() {
		return appToken;
	}

	public synchronized  void setAppToken(AppToken appToken) {
		this.appToken = appToken;
	}

	/**
	 * Read and written only through synchronized accessors; volatile also publishes direct field
	 * changes. userToken follows the same pattern.
	 */
	private volatile AppToken appToken;
	/**
	 * Kept as a String, so comparisons against the root category use "-1" rather than an integer.
	 */
	private String categoryID = "-1" ;//самая верхняя категория - ID = -1
	public String getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(String categoryID) {
		this.categoryID = categoryID;
	}

	/**
	 * Counts cityArrayList on each call, so it follows setCityArrayList with no separate counter.
	 */
	public int getCitiesListSize() {
		return cityArrayList.size();
	}

	/**
	 * Paired with setAddPhoto despite the different name; both use the добавитьФото field.
	 */
	public boolean isДобавитьФото() {
		return добавитьФото;
	}

	public void setAddPhoto(boolean добавитьФото) {
		this.добавитьФото = добавитьФото;
	}

	private boolean добавитьФото;

	public synchronized UserToken getUserToken() {
		return userToken;
	}

	public synchronized  void setUserToken(UserToken userToken) {
		this.userToken = userToken;
	}

	private volatile UserToken userToken;

	public Product getProductTmp() {
		return productTmp;
	}

	public void setProductTmp(Product productTmp) {
		this.productTmp = productTmp;
	}

	private Product productTmp;


	public Prints getPrints() {
		return prints;
	}

	public int getChosenPhotoIndex() {
		return chosenPhotoIndex;
	}

	/**
	 * Writes chosenPhotoIndex, which getChosenPhotoIndex reads. The index and the UUID set below
	 * are stored separately and not kept in step here.
	 */
	public void setChosenFileIndex(int chosenPhoto) {
		this.chosenPhotoIndex = chosenPhoto;
	}

	public void setUUIDChosenFile(UUID uuidChosenPhoto) {
		this.UUIDВыбраннойФотографии = uuidChosenPhoto;
	}

	public UUID getUUIDChosenPhoto() {
		return UUIDВыбраннойФотографии;
	}
	private UUID UUIDВыбраннойФотографии;
	private int chosenPhotoIndex;
	/**
	 * Has a getter but no setter, so it changes only through the returned object or when the whole
	 * instance is replaced.
	 */
	private Prints prints = new Prints();

	public boolean isLocationPermissionAccepted() {
		return isLocationPermissionAccepted;
	}

	public void setLocationPermissionAccepted(boolean accepted) {
		this.isLocationPermissionAccepted = accepted;
	}

}
