/*
 * Drives the user profile screen: it reads app-wide state from the Settings singleton and
 * publishes each label text and View visibility through its own MutableLiveData for the view to
 * observe. setViewsState is the entry point, filling the title, city, shipping and company rows,
 * the signed-in user block and the optional menu rows, in that order. Logout first obtains app and
 * user tokens through TokenController, then calls the logout endpoint. An auth error loops back to
 * token refresh, and success clears stored user data and then either flags an app change or
 * re-runs authorization, which redraws the screen. All subscriptions share one CompositeDisposable
 * that is cleared in onCleared.
 */
package demo.pixlpark.ru.ui.fragments.profile

import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.models.AppToken
import demo.pixlpark.mylibrary.models.UserToken
import demo.pixlpark.mylibrary.models.config.ProfileElements
import demo.pixlpark.mylibrary.models.config.localization.Localization
import demo.pixlpark.mylibrary.models.config.localization.profile.Profile
import demo.pixlpark.mylibrary.dialoger.OkClickListener
import demo.pixlpark.mylibrary.models.profile.LogOutResponse
import demo.pixlpark.mylibrary.models.profile.UserProfile
import demo.pixlpark.mylibrary.network.ClientAPI
import demo.pixlpark.mylibrary.network.ErrorResponse
import demo.pixlpark.mylibrary.network.TokenController
import demo.pixlpark.mylibrary.network.api.profile.ProfileApi
import demo.pixlpark.mylibrary.network.errors.ErrorController
import demo.pixlpark.mylibrary.network.repository.profile.ProfileProvider
import demo.pixlpark.mylibrary.network.repository.profile.ProfileRepository
import demo.pixlpark.mylibrary.network.repository.token.Token
import demo.pixlpark.ru.utils.phoneConverter.PhoneConverter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import java.math.BigDecimal

class UserProfileViewModel : ViewModel() {
    /**
     * Assigned only in setViewsState. setShippingName, setCityName, setProfileTitle and
     * setUserVisibilityState read it, so they must not run before that first assignment, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var localization: Localization
    /**
     * Reloaded from Settings in checkSignInState; fillProfile and the bonus row in
     * fillProfileElements read it.
     */
    var userProfile: UserProfile? = null

    val TAG: String = this.javaClass.simpleName
    /**
     * Holds the subscriptions from buildTokensAndLogOut, logOut and checkAuthorizationState until
     * onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set true when logout starts and false when logout finishes, on non-auth errors, on token
     * failures and on failed authorization checks; it stays true while an auth error restarts the
     * token chain.
     */
    var isShowLoader: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * True only when shipping is selected first and Settings reports more than one company.
     */
    var isCompanies: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set true after a successful logout when Settings.isChangedApp is set, instead of re-running
     * authorization.
     */
    var isChangeApp: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * True only when the city list has two or more entries.
     */
    var isCities: MutableLiveData<Boolean> = MutableLiveData()
    var isSigned: MutableLiveData<Boolean> = MutableLiveData()
    var isOrderNotification: MutableLiveData<Boolean> = MutableLiveData()
    var failureResponseField: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Receives non-auth logout errors, each carrying a repeat listener that retries logOut with
     * the same token.
     */
    var errorResponseField: MutableLiveData<ErrorResponse> = MutableLiveData()
    var toolBarTitle: MutableLiveData<String> = MutableLiveData()

    var profileSigninTvText: MutableLiveData<String> = MutableLiveData()
    /**
     * Visibility fields hold the View constants VISIBLE or GONE.
     */
    var profileSigninTvVisibility: MutableLiveData<Int> = MutableLiveData()

    var profileAboutUsTvVisibility: MutableLiveData<Int> = MutableLiveData()
    var profileFeedbackTvVisibility: MutableLiveData<Int> = MutableLiveData()
    var profileNewsTvVisibility: MutableLiveData<Int> = MutableLiveData()
    var profileOrdersTvVisibility: MutableLiveData<Int> = MutableLiveData()
    var profileShipingsTvVisibility: MutableLiveData<Int> = MutableLiveData()
    var profileCompanyTvVisibility: MutableLiveData<Int> = MutableLiveData()
    var profileCompanyLabelTvVisibility: MutableLiveData<Int> = MutableLiveData()
    var profileBonusesTvVisibility: MutableLiveData<Int> = MutableLiveData()
    var profileChangeAppVisibility: MutableLiveData<Int> = MutableLiveData()
    var cityArrowVisibility: MutableLiveData<Int> = MutableLiveData()
    var companyArrowVisibility: MutableLiveData<Int> = MutableLiveData()

    var profileAboutUsTvText: MutableLiveData<String> = MutableLiveData()
    var profileFeedbackTvText: MutableLiveData<String> = MutableLiveData()
    var profileNewsTvText: MutableLiveData<String> = MutableLiveData()
    var profileOrdersTvText: MutableLiveData<String> = MutableLiveData()
    var profileShipingsTvText: MutableLiveData<String> = MutableLiveData()
    var profileCompanyLabelTvText: MutableLiveData<String> = MutableLiveData()
    var profileBonusesTvText: MutableLiveData<String> = MutableLiveData()

    var profileExitTvVisibility: MutableLiveData<Int> = MutableLiveData()
    var profileExitTvText: MutableLiveData<String> = MutableLiveData()

    var profileEmailTvVisibility: MutableLiveData<Int> = MutableLiveData()
    var profilePhoneTvVisibility: MutableLiveData<Int> = MutableLiveData()
    var profileFioTvTextVisibility: MutableLiveData<Int> = MutableLiveData()
    var profileImageVisibility: MutableLiveData<Int> = MutableLiveData()

    var profileCompanyTvText: MutableLiveData<String> = MutableLiveData()
    var profileFioTvText: MutableLiveData<String> = MutableLiveData()
    var profilePhoneTvText: MutableLiveData<String> = MutableLiveData()
    var profileEmailTvText: MutableLiveData<String> = MutableLiveData()
    var profileCityLabelTvText: MutableLiveData<String> = MutableLiveData()
    var profileCityTvText: MutableLiveData<String> = MutableLiveData()

    /**
     * Holds the uppercase initials built in fillProfile.
     */
    var profileIconTvText: MutableLiveData<String> = MutableLiveData()
    var profileIconTvVisibility: MutableLiveData<Int> = MutableLiveData()

    /**
     * Uses a local localization, so the lateinit field stays unassigned here; the city label is
     * set only when the frontend text is non-empty.
     */
    init {
        isCompanies.value = false

        isOrderNotification.value = false

        val localization = Settings.getLocalization()
        val frontend = localization.profile.frontend
        if (!TextUtils.isEmpty(frontend))
            profileCityLabelTvText.value = frontend
    }

    /**
     * With shipping selected first the photolab title is shown, otherwise the plain title; both
     * are trimmed, and a null chosenShipping sets the text to null.
     */
    private fun setShippingName(isFirstSelectShipping: Boolean) {
        if (isFirstSelectShipping) {
            profileCompanyTvText.value = Settings.getInstance().chosenShipping?.photolabTitle?.trim()
        } else {
            profileCompanyTvText.value = Settings.getInstance().chosenShipping?.title?.trim()
        }
        profileCompanyLabelTvText.value = localization.profile.shipping
    }

    /**
     * localization must be assigned first because the calls below read it. checkSignInState must
     * run before setProfileElements, because it refreshes userProfile, which fillProfileElements
     * uses for the bonus row.
     */
    fun setViewsState() {
        localization = Settings.getLocalization()
        profileChangeAppVisibility.value = View.GONE

        isSigned.value = Settings.getInstance().isSigned
        val isFirstSelectShipping = Settings.getInstance().configuration?.isFirstSelectShipping
        setProfileTitle()
        setCityName()

        // A null configuration or flag skips both calls, leaving the shipping and company rows as
        // they were.
        if (isFirstSelectShipping != null) setShippingName(isFirstSelectShipping)
        if (isFirstSelectShipping != null) setAggregatorState(isFirstSelectShipping)

        checkSignInState()
        setProfileElements()
    }

    private fun setCityName() {
        // Both !! operators throw when Settings has no city list or no current city.
        isCities.value = Settings.getInstance().cityArrayList!!.size > 1
        profileCityTvText.value = Settings.getInstance().city!!.title.trim()
        profileCityLabelTvText.value = localization.profile.frontend
    }

    private fun setAggregatorState(isFirstSelectShipping: Boolean) {
        if (isFirstSelectShipping) {
            profileCompanyTvVisibility.value = View.VISIBLE
            profileCompanyLabelTvVisibility.value = View.VISIBLE
            isCompanies.value = Settings.getInstance().companiesSize > 1
        } else {
            profileCompanyTvVisibility.value = View.GONE
            profileCompanyLabelTvVisibility.value = View.GONE
        }
    }

    /**
     * Visibility is applied before texts, and both come from the configuration rather than the
     * lateinit field.
     */
    private fun setProfileElements() {
        val profileElements = Settings.getInstance()?.configuration?.profileElements
        val localization = Settings.getInstance()?.configuration?.localization
        val profile =
            Settings.getInstance()?.configuration?.localization?.profile
        Log.d(javaClass.simpleName, "setProfileElements $profileElements")
        setProfileElementsVisibility(profileElements)
        fillProfileElements(localization,profile)
    }

    /**
     * Formats the balance to one decimal, rounding toward negative infinity, and puts it in place
     * of the literal "$count" in profile.bonuses_. For example, 12.37 becomes "12.3" and -1.25
     * becomes "-1.3". A null balance hides the row even when setUserVisibilityState has just shown
     * it.
     */
    private fun fillProfileElements(localization:Localization?,profile: Profile?) {
        val bonuses = userProfile?.getBalanceInfo()?.balance
        // Any exception from formatting is printed, and the bonus text keeps its previous value.
        try {
            if (bonuses == null)
                profileBonusesTvVisibility.value = View.GONE
            else {
                profileBonusesTvText.value = profile?.bonuses_?.replace(
                    "\$count",
                    bonuses.setScale(1, BigDecimal.ROUND_FLOOR).toPlainString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A null localization sets every menu title to null.
        profileOrdersTvText.value = localization?.orders?.title
        profileAboutUsTvText.value = localization?.about?.title
        profileFeedbackTvText.value = localization?.feedback?.title
        profileNewsTvText.value = localization?.news?.title
        profileShipingsTvText.value = localization?.checkout?.shipping?.title

        Log.d(javaClass.simpleName, "fillProfileElements ${localization?.checkout?.shipping?.title}")
    }

    /**
     * Without profileElements in the configuration, all five optional rows are hidden.
     */
    private fun setProfileElementsVisibility(profileElements: ProfileElements?) {
        if (profileElements != null)
            setProfileElementsVisibility(
                profileElements.isAbout,
                profileElements.isFeedback,
                profileElements.isNews,
                profileElements.isOrders,
                profileElements.isShippings
            )
        else
            run { disableProfileElementsVisability() }
    }

    private fun disableProfileElementsVisability() {
        profileAboutUsTvVisibility.value = View.GONE
        profileFeedbackTvVisibility.value = View.GONE
        profileNewsTvVisibility.value = View.GONE
        profileOrdersTvVisibility.value = View.GONE
        profileShipingsTvVisibility.value = View.GONE
    }

    /**
     * About needs its flag plus a non-empty aboutUrl matching Patterns.WEB_URL; for example,
     * isAbout true with an empty URL gives GONE. Orders appear only when the user is signed in and
     * isOrders is set.
     */
    private fun setProfileElementsVisibility(
        isAbout: Boolean, isFeedback: Boolean, isNews: Boolean,
        isOrders: Boolean, isShippings: Boolean
    ) {
        val aboutUrl = Settings.getInstance().configuration.aboutUrl

        // The emptiness check runs first, so the matcher is never given an empty or null URL.
        val correctAboutUri = !TextUtils.isEmpty(aboutUrl) && Patterns.WEB_URL.matcher(aboutUrl)
            .matches()
        profileAboutUsTvVisibility.value = if (isAbout && correctAboutUri) View.VISIBLE else View.GONE
        profileFeedbackTvVisibility.value = if (isFeedback) View.VISIBLE else View.GONE
        profileNewsTvVisibility.value = if (isNews) View.VISIBLE else View.GONE
        if (Settings.getInstance().isSigned)
            profileOrdersTvVisibility.value = if (isOrders) View.VISIBLE else View.GONE
        else profileOrdersTvVisibility.value = View.GONE

        profileShipingsTvVisibility.value = if (isShippings) View.VISIBLE else View.GONE
    }

    /**
     * Reloads userProfile and sets the sign-in label. Profile texts are filled only when signed
     * in, while visibility also depends on the stored token.
     */
    private fun checkSignInState() {
        val token = Settings.getInstance().getUserToken()
        userProfile = Settings.getInstance().getUserProfile()
        Log.d(TAG, "checkSignInState $userProfile")
        val isSigned = Settings.getInstance().isSigned
        profileSigninTvText.value =
            Settings.getInstance().getConfiguration().localization.profile.auth

        if (isSigned) fillProfile()
        setVisibility(isSigned, token)
    }

    /**
     * Being signed in with no stored profile or token is shown the same as being signed out.
     */
    private fun setVisibility(isSigned: Boolean, token: UserToken?) {
        if (isSigned)
            if (userProfile != null && token != null) setUserVisibilityState(View.VISIBLE)
            else run { setUserVisibilityState(View.GONE) }
        else setUserVisibilityState(View.GONE)
    }

    private fun fillProfile() {
        // First and last name are joined with a space and trimmed, so "Anna" with a null last name
        // gives "Anna".
        profileFioTvText.value = "${userProfile?.getFirstName() ?: ""} ${userProfile?.getLastName() ?: ""}".trim()

        profilePhoneTvText.value = PhoneConverter.getInstance().actualFormat(userProfile?.getPhone())
        profileEmailTvText.value = userProfile?.getEmail()
        // First letters of both names are uppercased and joined; "anna" and "smith" give "AS", and
        // a missing name adds nothing.
        profileIconTvText.value = "${userProfile?.getFirstName()?.firstOrNull()?.toString()?.uppercase() ?: ""}${userProfile?.getLastName()?.firstOrNull()?.toString()?.uppercase() ?: ""}"
    }

    private fun setProfileTitle() {
        val profile = localization.profile
        val title = profile?.title
        // isEmpty returned false, so title is non-null here; an empty title leaves the toolbar
        // text unchanged.
        if (!TextUtils.isEmpty(title)) toolBarTitle.value = title!!
    }

    /**
     * The user block takes the given visibility, while the avatar image and sign-in label take the
     * opposite. This way either the user details or the sign-in prompt is shown.
     */
    private fun setUserVisibilityState(visiblity: Int) {
        profileFioTvTextVisibility.value = visiblity
        profilePhoneTvVisibility.value = visiblity
        profileEmailTvVisibility.value = visiblity
        profileBonusesTvVisibility.value = visiblity
        profileExitTvVisibility.value = visiblity
        profileExitTvText.value = localization.profile.exitProfile

        profileIconTvVisibility.value = visiblity
        profileImageVisibility.value = if (visiblity == View.VISIBLE) View.GONE else View.VISIBLE
        profileSigninTvVisibility.value = if (visiblity == View.VISIBLE) View.GONE else View.VISIBLE

        // Reads the email text set by fillProfile; an empty email hides its row even when the user
        // block is visible.
        if (visiblity == View.VISIBLE && TextUtils.isEmpty(profileEmailTvText.value))
            run { profileEmailTvVisibility.value = View.GONE }
    }

    /**
     * The flags choose whether a new app token and a new user token are requested. The app token
     * is flatMapped into a combined Token, the work runs on the io scheduler and results arrive on
     * the main thread.
     */
    fun buildTokensAndLogOut(isRequestNewAppToken: Boolean, isRequestNewUserToken: Boolean) {
        isShowLoader.value = true

        TokenController.appTokenObservable(isRequestNewAppToken)
            .flatMap<Token>(object :
                Function<AppToken, ObservableSource<out Token>> {
                override fun apply(appToken: AppToken): ObservableSource<Token> {
                    return TokenController.createTokenObserVable(
                        appToken,
                        TokenController.userTokenObservable(appToken, isRequestNewUserToken)
                    )
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Token>() {
                override fun onNext(tokens: Token) {
                    // Tokens are stored before logOut builds its URL from them.
                    TokenController.updateTokens(tokens)
                    logOut(tokens)
                }

                override fun onError(e: Throwable) {
                    val errorResponse = ErrorController.getErrorResponse(e)
                    Log.d(TAG, "logout1 apptoken $errorResponse")
                    e.printStackTrace()
                    isShowLoader.value = false
                }

                override fun onComplete() {}
            }).let { disposables.add(it) }
    }

    /**
     * Builds a fresh ProfileApi and repository on each call. Tokens and the Firebase device token
     * go into the URL as query parameters.
     */
    internal fun logOut(token: Token?) {
        val retrofit = ClientAPI.getRetrofitClient()

        val profileApi: ProfileApi = retrofit.create(ProfileApi::class.java)
        val profileRepositoryImpl: ProfileRepository =
            ProfileProvider.provideProfileRepository(profileApi)
        val url =
            "/account/logout?appToken=${token?.appToken?.appToken}&userToken=${token?.userToken?.userToken}&deviceToken=${Settings.getInstance().firebaseToken}"
        Log.d(javaClass.simpleName, "logout url ${ClientAPI.getBaseUrl()}/account/logout")
        // The safe calls skip subscribing when the repository returns no observable.
        profileRepositoryImpl.logOut(url)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeWith(object : DisposableObserver<LogOutResponse>() {
                override fun onNext(logOutResponse: LogOutResponse) {
                    Log.d(TAG, "logOut onNext ")
                    isShowLoader.setValue(false)
                    // A response that is not a success only hides the loader; stored user state is
                    // kept.
                    if (logOutResponse.isSuccess()) {
                        // Clears the stored profile, token and signed flag, requests that the
                        // order-forming inputs be cleared, and drops the cached orders.
                        Settings.getInstance().setUserProfile(null)
                        Settings.getInstance().setUserToken(null)
                        Settings.getInstance().setSigned(false)
                        Settings.getInstance().setClearOrderFormingInputs(true)
                        Settings.getInstance().setCachedOrdersList(null)
                        isSigned.setValue(false)
                        // After an app change the view handles isChangeApp; otherwise
                        // checkAuthorizationState fetches tokens and redraws the screen.
                        if (Settings.getInstance().isChangedApp)
                            isChangeApp.setValue(true)
                        else checkAuthorizationState()
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    val errorResponse = ErrorController.getErrorResponse(e)
                    // The retry reuses the token passed in, not a refreshed one.
                    errorResponse.setRepeatListener(object : OkClickListener {
                        override fun clickOK() {
                            logOut(token)
                        }
                    })
                    val isAppAuthError = ErrorController.isAppAuthError(errorResponse)
                    val isUserAuthError = ErrorController.isUserAuthError(errorResponse)
                    // Only the token kind that failed is refreshed before logout is tried again;
                    // for example, an app auth error alone calls buildTokensAndLogOut(true,
                    // false).
                    if (isAppAuthError || isUserAuthError)
                        buildTokensAndLogOut(isAppAuthError, isUserAuthError)
                    else {
                        isShowLoader.value = false
                        errorResponseField.value = errorResponse
                    }
                }

                override fun onComplete() {}
            })?.let { disposables.add(it) }
    }

    /**
     * Runs only when not signed in. It fetches tokens without forcing new ones, stores them and
     * redraws through setViewsState; a failure only hides the loader.
     */
    internal fun checkAuthorizationState() {
        if (!Settings.getInstance().isSigned)
            TokenController.appTokenObservable(false)
                .flatMap<Token> { appToken ->
                    TokenController.createTokenObserVable(
                        appToken,
                        TokenController.userTokenObservable(appToken, false)
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Token>() {
                    override fun onNext(tokens: Token) {
                        TokenController.updateTokens(tokens)
                        setViewsState()
                    }

                    override fun onError(e: Throwable) {
                        isShowLoader.value = false
                    }

                    override fun onComplete() {}
                }).let { disposables.add(it) }
    }

    override fun onCleared() {
        // clear disposes every pending subscription, so no callback updates LiveData after the
        // view model is gone.
        disposables.clear()
        super.onCleared()
    }
}
