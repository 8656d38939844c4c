/*
 * Fetches the shipping options for the current city and passes the result to a ResponseListener.
 * getShippings first makes sure the app token is fresh and a user token is stored. When one is
 * missing, it fetches it through NetworkServiceHelper, stores it with TokenManager and calls
 * itself again. Only then does it send the request. Every retry path re-enters getShippings, so
 * each attempt re-reads the tokens and the city from Settings.
 */
package demo.pixlpark.mylibrary.network;

import android.app.Activity;
import android.content.Context;

import com.google.gson.GsonBuilder;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.dialoger.OkClickListener;
import demo.pixlpark.mylibrary.models.cities.City;
import demo.pixlpark.mylibrary.models.shipping.Shipping;
import demo.pixlpark.mylibrary.network.api.ShippingAPI;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class ShippingAPIService {
    private final String LOG_TAG = getClass().getSimpleName();

    /**
     * Used for the dialogs. The error-response branches cast it to Activity, so those branches
     * need the constructor to receive an Activity.
     */
    private Context context;
    private NetworkServiceHelper networkServiceHelper;

    public ShippingAPIService(Context context) {
        this.context = context;
        networkServiceHelper = new NetworkServiceHelper(context);
    }

    /**
     * Results arrive asynchronously on the listener. One call can end in more than one report,
     * because a repeat from a dialog runs the whole sequence again with the same listener.
     */
    public void getShippings(final ResponseListener responseListener) {
        Log_d(LOG_TAG, "UserToken " + Settings.getInstance().getUserToken());


        // The app token is checked before the user token because both the sign-up and the shipping
        // request need a valid app token. When it is near expiry, the else branch at the end
        // refreshes it first.
        if (!TokenManager.isAppTokenExpired()) {
            if (Settings.getInstance().getUserToken() != null) {

                ShippingAPI shippingAPI = ClientAPI.getRetrofitClient().create(ShippingAPI.class);
                Call<List<Shipping>> call;
                City city = Settings.getInstance().getCity();
                // With no city stored, the id falls back to -1, so the path becomes
                // "/frontends/-1/shippings".
                int id = city != null ? city.getId() : -1;
                // For city 12 the request path is
                // "/frontends/12/shippings?userToken=...&appToken=...", built from the values
                // Settings holds at this attempt.
                call = shippingAPI.getShippings("/frontends/"+id
                        + "/shippings"
                        + "?userToken=" + Settings.getInstance().getUserToken().getUserToken()
                        + "&appToken=" + Settings.getInstance().getAppToken().getAppToken());

                call.enqueue(new Callback<List<Shipping>>() {
                    @Override
                    public void onResponse(Call<List<Shipping>> call, Response<List<Shipping>> response) {
                        Log_d(LOG_TAG, "onResponse getShippings json" + response);
                        // For a response with no body, Gson writes "null" here, so the log line
                        // itself does not throw.
                        Log_d(LOG_TAG, "onResponse getShippings json body " + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));
                        // Every HTTP response, whatever its status code, goes through
                        // ResponseConfigurator.
                        ResponseConfigurator.configureResponse(response, responseListener);
                    }

                    @Override
                    public void onFailure(Call<List<Shipping>> call, Throwable t) {
                        Log_d(LOG_TAG, "onResponse getShippings onFailure  " + t);

                        // The dialog does not block. onFailure below runs at once, and a later tap
                        // on the repeat button calls getShippings again with the same listener.
                        Dialoger.show(context, Settings.getLocalization().getErrors().getTitleTimeOut(),
                                Settings.getLocalization().getErrors().getMessageTimeOut(),
                                Settings.getLocalization().getErrors().getRepeatButton(),
                                Settings.getLocalization().getErrors().getCancelButton(), false,
                                new OkClickListener() {
                                    @Override
                                    public void clickOK() {
                                        getShippings(responseListener);
                                    }
                                });
                        responseListener.onFailure();
                    }
                });
            } else {
                networkServiceHelper.signUpAnon(new ResponseListener() {
                    @Override
                    public void onSuccessfulResponse(Response response) {
                        // The user token must be stored before the re-call. Otherwise the re-call
                        // still sees null and signs up again.
                        TokenManager.updateUserToken(response);
                        getShippings(responseListener);
                    }

                    @Override
                    public void onErrorResponse(ErrorResponse response) {
                        // This cast requires the context to be an Activity. The OK button retries
                        // the whole call.
                        Dialoger.showErrorResponseDialog((Activity) context, response.getCode(),
                                response.getError(), new OkClickListener() {
                                    @Override
                                    public void clickOK() {
                                        getShippings(responseListener);
                                    }
                                });
                    }

                    @Override
                    public void onFailure() {
                        // A failed sign-up is reported to the caller.
                        responseListener.onFailure();
                    }
                });
            }
        } else {
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {

                    // updateApptoken also stamps the fetch time, so the repeated call passes the
                    // expiry check and goes on to the user-token step.
                    TokenManager.updateApptoken(response);
                    getShippings(responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse response) {
                    Dialoger.showErrorResponseDialog((Activity) context, response.getCode(),
                            response.getError(), new OkClickListener() {
                                @Override
                                public void clickOK() {
                                    getShippings(responseListener);
                                }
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
     * The tag argument is ignored. LOG_TAG is used as the tag and is also put in front of the
     * message.
     */
    private void Log_d(String tag, String message) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + message);

    }
}
