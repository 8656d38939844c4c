/*
 * Wraps the account endpoints under /account (SMS code request, code verification, login, profile
 * read and edit, logout) in asynchronous Retrofit calls that report to a ResponseListener. Each
 * public method has the same two branches. When the app token is still valid, it builds a query
 * URL from tokens held in Settings, enqueues the call and hands any HTTP response to
 * ResponseConfigurator. When the token is expired, it first asks NetworkServiceHelper for a new
 * one, stores it through TokenManager and calls itself again with the same arguments. Transport
 * failures end in the listener's onFailure, and three methods also show a repeat dialog first.
 */
package demo.pixlpark.mylibrary.network;

import android.content.Context;

import com.google.gson.GsonBuilder;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.dialoger.OkClickListener;
import demo.pixlpark.mylibrary.models.cities.City;
import demo.pixlpark.mylibrary.models.profile.LogOutResponse;
import demo.pixlpark.mylibrary.models.profile.ProfileEditingResponse;
import demo.pixlpark.mylibrary.models.profile.SMSCodeResponse;
import demo.pixlpark.mylibrary.models.profile.SignInUpResponse;
import demo.pixlpark.mylibrary.models.profile.SignInUpSender;
import demo.pixlpark.mylibrary.models.profile.UserProfile;
import demo.pixlpark.mylibrary.network.api.ProfileAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class ProfileAPIService {

    /**
     * Computed from getClass() at runtime, so a subclass would log under its own simple name
     * rather than ProfileAPIService.
     */
    private final String LOG_TAG = getClass().getSimpleName();
    /**
     * Shared instance, created lazily by getInstance; volatile so other threads see the fully
     * built object.
     */
    private static volatile ProfileAPIService instance;
    /**
     * Passed to Dialoger and to showTokenError; it is the application context whenever the object
     * came from getInstance.
     */
    private Context context;
    private NetworkServiceHelper networkServiceHelper;

    /**
     * The public constructor keeps whatever Context it is given, unlike getInstance, which always
     * substitutes the application context.
     */
    public ProfileAPIService(Context context) {
        this.context = context;
        this.networkServiceHelper = NetworkServiceHelper.getInstance(context);
    }

    /**
     * The synchronized null check means concurrent first calls build only one instance; the
     * context argument matters only on that first call, and later calls return the existing object
     * whatever they pass.
     */
    public static synchronized ProfileAPIService getInstance(Context context) {
        if(instance == null)
            instance = new ProfileAPIService(context.getApplicationContext());
        return instance;
    }

    /**
     * Posts the sender as the body to /account/login, with both tokens in the query; the user
     * token is read without a null check, so a stored user token object must exist here.
     */
    public void requestSMSCode(SignInUpSender signInUpSender, ResponseListener responseListener) {

        // Expiry is checked before every attempt, including the re-entry after a refresh, so the
        // request always goes out with the token just stored.
        if(!TokenManager.isAppTokenExpired() ) {
            ProfileAPI profileAPI = ClientAPI.getRetrofitClient().create(ProfileAPI.class);

            Log_d(LOG_TAG, "requestSMSCode Settings.getInstance().getAppToken().getAppToken() ");
            Log_d(LOG_TAG, "Settings.getInstance().getUserToken().getUserToken() ");

            profileAPI.requestSMSCode("/account/login?appToken=" + Settings.getInstance().getAppToken().getAppToken() +
                    "&userToken=" + Settings.getInstance().getUserToken().getUserToken(), signInUpSender)
                    .enqueue(new Callback<SMSCodeResponse>() {
                        @Override
                        public void onResponse(Call<SMSCodeResponse> call, Response<SMSCodeResponse> response) {

                            Log_d(LOG_TAG, "onResponse call requestSMSCode json" + response);
                            // The pretty-printed JSON is built only for the log; when there is no
                            // body Gson prints the text null.
                            Log_d(LOG_TAG, "onResponse call requestSMSCode json body " + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                            // Every HTTP response, 2xx or not, goes through ResponseConfigurator,
                            // which picks the success or error callback.
                            ResponseConfigurator.configureResponse(response, responseListener);

                        }

                        @Override
                        public void onFailure(Call<SMSCodeResponse> call, Throwable t) {
                            // Only a transport failure or exception lands here; the listener gets
                            // onFailure with no details.
                            Log_d(LOG_TAG, "onResponse requestSMSCode onFailure  " + t);

                            responseListener.onFailure();
                        }
                    });
        } else {
            // Token refresh branch: this method itself sends nothing until a new app token
            // arrives.
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    TokenManager.updateApptoken(response);
                    // Re-entering with the same sender and listener repeats the whole method, so
                    // the expiry check runs again before the real request.
                    ProfileAPIService.this.requestSMSCode(signInUpSender, responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse errorResponse) {
                    // A server error on the token fetch shows a dialog, and its callback restarts
                    // the whole call. Without an Activity the error goes to the listener.
                    NetworkServiceHelper.showTokenError(context, errorResponse, responseListener, () -> {
                        ProfileAPIService.this.requestSMSCode(signInUpSender, responseListener);
                    });
                }

                @Override
                public void onFailure() {
                    // A transport failure on the token fetch is passed to the listener.
                    responseListener.onFailure();
                }
            });
        }
    }

    /**
     * Logout sends no body; the app token, the user token and the stored Firebase token as
     * deviceToken all travel in the query string.
     */
    public void logOut(ResponseListener responseListener) {

        if(!TokenManager.isAppTokenExpired()) {
            ProfileAPI profileAPI = ClientAPI.getRetrofitClient().create(ProfileAPI.class);

            profileAPI.logOut("/account/logout?appToken=" + Settings.getInstance().getAppToken().getAppToken() +
                    "&userToken=" + Settings.getInstance().getUserToken().getUserToken() + "&deviceToken=" + Settings.getInstance().getFirebaseToken())
                    .enqueue(new Callback<LogOutResponse>() {
                        @Override
                        public void onResponse(Call<LogOutResponse> call, Response<LogOutResponse> response) {


                            Log_d(LOG_TAG, "onResponse call logOut json" + response);
                            Log_d(LOG_TAG, "onResponse call logOut json body " + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                            // Same routing as the other calls, so a successful logout with an
                            // empty body reaches no listener callback.
                            ResponseConfigurator.configureResponse(response, responseListener);

                        }

                        @Override
                        public void onFailure(Call<LogOutResponse> call, Throwable t) {
                            Log_d(LOG_TAG, "onResponse logOut Failure  " + t);

                            responseListener.onFailure();
                        }
                    });
        } else {
            // Same refresh-then-retry pattern as requestSMSCode, re-entering logOut with the
            // original listener.
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    TokenManager.updateApptoken(response);
                    ProfileAPIService.this.logOut(responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse errorResponse) {

                    NetworkServiceHelper.showTokenError(context, errorResponse, responseListener, () -> {
                        ProfileAPIService.this.logOut(responseListener);
                    });
                }

                @Override
                public void onFailure() {
                    responseListener.onFailure();
                }
            });
        }
    }

    /**
     * Sends the edited fields as the request body to /account/edit; the URL is built first so it
     * carries both tokens read at call time.
     */
    public void editProfile(SignInUpSender signInUpSender, ResponseListener responseListener) {
        if(!TokenManager.isAppTokenExpired()) {
            ProfileAPI profileAPI = ClientAPI.getRetrofitClient().create(ProfileAPI.class);
            String url = "/account/edit?appToken=" +
                    Settings.getInstance().getAppToken().getAppToken() +
                    "&userToken=" +
                    Settings.getInstance().getUserToken().getUserToken();

            // Logs the sender through its toString, before the call is enqueued.
            Log_d(LOG_TAG, "editProfile request body" + signInUpSender);
            profileAPI
                    .editProfile(url, signInUpSender)
                    .enqueue(new Callback<ProfileEditingResponse>() {
                        @Override
                        public void onResponse(Call<ProfileEditingResponse> call, Response<ProfileEditingResponse> response) {
                            Log_d(LOG_TAG, "onResponse call editProfile json" + response);
                            Log_d(LOG_TAG, "onResponse call editProfile json" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                            ResponseConfigurator.configureResponse(response, responseListener);
                        }

                        @Override
                        public void onFailure(Call<ProfileEditingResponse> call, Throwable t) {
                            Log_d(LOG_TAG, "onResponse editProfile Failure  " + t);
                            responseListener.onFailure();
                        }
                    });
        } else {
            // After a refresh, editProfile is called again with the same sender, so the edit is
            // sent once a valid token is stored.
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    TokenManager.updateApptoken(response);
                    ProfileAPIService.this.editProfile(signInUpSender, responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse errorResponse) {
                    NetworkServiceHelper.showTokenError(context, errorResponse, responseListener, () -> {
                        ProfileAPIService.this.editProfile(signInUpSender, responseListener);
                    });
                }

                @Override
                public void onFailure() {
                    responseListener.onFailure();
                }
            });
        }

    }

    /**
     * Reads the profile for the city stored in Settings; unlike the other calls, a missing user
     * token is tolerated here.
     */
    public void getProfile(ResponseListener responseListener) {


        if(!TokenManager.isAppTokenExpired()) {

            ProfileAPI profileAPI = ClientAPI.getRetrofitClient().create(ProfileAPI.class);
            // When no user token is stored this stays null, and concatenation writes the literal
            // text null into the query.
            String userToken = null;
            if(Settings.getInstance().getUserToken() != null)
                userToken = Settings.getInstance().getUserToken().getUserToken();

            // -1 marks "no city"; a negative id is sent as null
            Integer photelabId = -1;
            City city = Settings.getInstance().getCity();
            if(city != null)
                photelabId = city.getId();
            // Example: a stored city with id 7 sends photolabId=7, while no stored city keeps -1,
            // becomes null and sends photolabId=null.
            if(photelabId < 0)
                photelabId = null;

            profileAPI.getProfile("/account/profile?appToken=" + Settings.getInstance().getAppToken().getAppToken() +
                    "&userToken=" + userToken +
                    "&photolabId=" + photelabId)
                    .enqueue(new Callback<UserProfile>() {
                        @Override
                        public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {


                            Log_d(LOG_TAG, "onResponse call getProfile json" + response);
                            Log_d(LOG_TAG, "onResponse call getProfile json body " + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                            ResponseConfigurator.configureResponse(response, responseListener);
                        }

                        @Override
                        public void onFailure(Call<UserProfile> call, Throwable t) {
                            Log_d(LOG_TAG, "onResponse getProfile onFailure  " + t);
                            responseListener.onFailure();
                        }
                    });
        } else {
            // Refresh branch: re-entry re-reads Settings, so a city chosen in the meantime is used
            // on the retry.
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    TokenManager.updateApptoken(response);
                    ProfileAPIService.this.getProfile(responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse errorResponse) {

                    NetworkServiceHelper.showTokenError(context, errorResponse, responseListener, () -> {
                        ProfileAPIService.this.getProfile(responseListener);
                    });
                }

                @Override
                public void onFailure() {
                    responseListener.onFailure();
                }
            });
        }
    }

    /**
     * The caller's id is used as given, with no negative check: passing -1 sends photolabId=-1,
     * unlike the no-argument overload.
     */
    public void getProfile(int photelabId, ResponseListener responseListener) {
        if(!TokenManager.isAppTokenExpired()) {

            ProfileAPI profileAPI = ClientAPI.getRetrofitClient().create(ProfileAPI.class);
            String userToken = null;
            if(Settings.getInstance().getUserToken() != null)
                userToken = Settings.getInstance().getUserToken().getUserToken();

            profileAPI.getProfile("/account/profile?appToken=" + Settings.getInstance().getAppToken().getAppToken() +
                    "&userToken=" + userToken +
                    "&photolabId=" + photelabId)
                    .enqueue(new Callback<UserProfile>() {
                        @Override
                        public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {


                            Log_d(LOG_TAG, "onResponse call getProfile json" + response);
                            Log_d(LOG_TAG, "onResponse call getProfile json body " + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                            ResponseConfigurator.configureResponse(response, responseListener);
                        }

                        @Override
                        public void onFailure(Call<UserProfile> call, Throwable t) {
                            Log_d(LOG_TAG, "onResponse getProfile onFailure  " + t);
                            // Shows a timeout dialog whose repeat button reruns this overload with
                            // the same id and listener; it is not cancelable.
                            Dialoger.show(context, Dialoger.TITLE_TIMEOUT_ERROR, Dialoger.MESSAGE_TIMEOUT_ERROR, Dialoger.REPEAT_BUTTON, Dialoger.CANCEL_BUTTON, false, new OkClickListener() {
                                @Override
                                public void clickOK() {
                                    ProfileAPIService.this.getProfile(photelabId, responseListener);
                                }
                            });
                            // onFailure fires right after the dialog is shown, not after the user
                            // chooses, so a listener can get onFailure and then, after a repeat, a
                            // second outcome.
                            responseListener.onFailure();
                        }
                    });
        } else {
            // Token refresh for this overload keeps the caller's id through the retry.
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    TokenManager.updateApptoken(response);
                    ProfileAPIService.this.getProfile(photelabId, responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse errorResponse) {
                    NetworkServiceHelper.showTokenError(context, errorResponse, responseListener, () -> {
                        ProfileAPIService.this.getProfile(photelabId, responseListener);
                    });
                }

                @Override
                public void onFailure() {
                    responseListener.onFailure();
                }
            });
        }
    }

    /**
     * Verifies the code at /account/verifycode through the same signInUp API method, so the result
     * is parsed as a SignInUpResponse; both tokens are required in Settings.
     */
    public void confirmCode(SignInUpSender signInUpSender, ResponseListener responseListener) {
        if(!TokenManager.isAppTokenExpired()) {

            ProfileAPI profileAPI = ClientAPI.getRetrofitClient().create(ProfileAPI.class);

            profileAPI.signInUp("/account/verifycode?appToken=" + Settings.getInstance().getAppToken().getAppToken() +
                            "&userToken=" + Settings.getInstance().getUserToken().getUserToken(),
                    signInUpSender)

                    .enqueue(new Callback<SignInUpResponse>() {
                        @Override
                        public void onResponse(Call<SignInUpResponse> call, Response<SignInUpResponse> response) {
                            Log_d(LOG_TAG, "onResponse call signInUp json" + response);
                            Log_d(LOG_TAG, "onResponse call signInUp json body " + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                            ResponseConfigurator.configureResponse(response, responseListener);

                        }

                        @Override
                        public void onFailure(Call<SignInUpResponse> call, Throwable t) {

                            Log_d(LOG_TAG, "onResponse signInUp Failure  " + t);

                            // The lambda acts as the dialog's OK handler: tapping repeat reruns
                            // confirmCode with the original sender and listener.
                            Dialoger.show(context, Dialoger.TITLE_TIMEOUT_ERROR, Dialoger.MESSAGE_TIMEOUT_ERROR, Dialoger.REPEAT_BUTTON, Dialoger.CANCEL_BUTTON, false, () -> {
                                ProfileAPIService.this.confirmCode(signInUpSender, responseListener);
                            });

                            // As in getProfile(int), the listener is told of the failure at once,
                            // whatever the user later picks in the dialog.
                            responseListener.onFailure();
                        }
                    });
        } else {
            // Refresh branch for verification, retrying confirmCode once a new app token is
            // stored.
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    TokenManager.updateApptoken(response);
                    ProfileAPIService.this.confirmCode(signInUpSender, responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse errorResponse) {

                    NetworkServiceHelper.showTokenError(context, errorResponse, responseListener, () -> {
                        ProfileAPIService.this.confirmCode(signInUpSender, responseListener);
                    });
                }

                @Override
                public void onFailure() {
                    responseListener.onFailure();
                }
            });
        }

    }

    /**
     * Uses the same /account/login path as requestSMSCode but sends only the app token, so it
     * needs no stored user token, and it parses the reply as a SignInUpResponse.
     */
    public void signInUp(SignInUpSender signInUpSender, ResponseListener responseListener) {
        if(!TokenManager.isAppTokenExpired()) {
            ProfileAPI profileAPI = ClientAPI.getRetrofitClient().create(ProfileAPI.class);

            profileAPI.signInUp("/account/login?appToken=" + Settings.getInstance().getAppToken().getAppToken(),
                    signInUpSender)
                    .enqueue(new Callback<SignInUpResponse>() {
                        @Override
                        public void onResponse(Call<SignInUpResponse> call, Response<SignInUpResponse> response) {
                            Log_d(LOG_TAG, "onResponse call signInUp json" + response);
                            Log_d(LOG_TAG, "onResponse call signInUp json body " + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                            ResponseConfigurator.configureResponse(response, responseListener);

                        }

                        @Override
                        public void onFailure(Call<SignInUpResponse> call, Throwable t) {

                            Log_d(LOG_TAG, "onResponse signInUp Failure  " + t);

                            // Timeout dialog with repeat: the retry reuses the same sender, so the
                            // same login data is posted again.
                            Dialoger.show(context, Dialoger.TITLE_TIMEOUT_ERROR, Dialoger.MESSAGE_TIMEOUT_ERROR, Dialoger.REPEAT_BUTTON, Dialoger.CANCEL_BUTTON, false, () -> {
                                ProfileAPIService.this.signInUp(signInUpSender, responseListener);
                            });

                            responseListener.onFailure();
                        }
                    });
        } else {
            // Refresh branch: signInUp re-enters with unchanged arguments after TokenManager
            // stores the new token.
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    TokenManager.updateApptoken(response);
                    ProfileAPIService.this.signInUp(signInUpSender, responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse errorResponse) {

                    // The repeat callback restarts signInUp from the top, including the expiry
                    // check.
                    NetworkServiceHelper.showTokenError(context, errorResponse, responseListener, () -> {
                        ProfileAPIService.this.signInUp(signInUpSender, responseListener);
                    });
                }

                @Override
                public void onFailure() {
                    responseListener.onFailure();
                }
            });
        }
    }

    /**
     * The key parameter is ignored; every message is tagged with LOG_TAG and also prefixed with
     * it.
     */
    private void Log_d(String key, String message) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + message);
    }


}
