/*
 * Sends the shopping-cart requests for the current city: reading the cart, pricing shipping,
 * adding photo or document items and removing an item. Each method reports through a
 * ResponseListener. Each first asks TokenManager whether the app token is near expiry; if so, it
 * fetches one through NetworkServiceHelper, stores it and calls itself again with the same
 * arguments. getShoppingCart and getPrice also sign up anonymously when no user token is stored.
 * Request paths are rebuilt from Settings on every attempt, so a retry picks up refreshed tokens,
 * and network failures show a timeout dialog whose repeat button reruns the method.
 */
package demo.pixlpark.mylibrary.network;

import android.content.Context;

import com.google.gson.GsonBuilder;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.dialoger.OkClickListener;
import demo.pixlpark.mylibrary.models.DeviceInfo;
import demo.pixlpark.mylibrary.models.cities.City;
import demo.pixlpark.mylibrary.models.docs_photos.document.DocSendedData;
import demo.pixlpark.mylibrary.models.docs_photos.photo.PhotoSendedData;
import demo.pixlpark.mylibrary.models.shipping.ShippingPrice;
import demo.pixlpark.mylibrary.models.shoppingCart.Prices;
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCarRemovingResponse;
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCartCreationResponse;
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCartResponse;
import demo.pixlpark.mylibrary.network.api.ShoppingCartAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShoppingCarAPIService {
    /**
     * Uses the runtime class name, so log lines carry the name of whatever class the instance
     * actually is.
     */
    private final String LOG_TAG = getClass().getSimpleName();

    /**
     * Passed to Dialoger and to NetworkServiceHelper.showTokenError for every dialog this class
     * shows.
     */
    private Context context;
    /**
     * Fetches the app token and performs the anonymous sign-up; it is built from the same context.
     */
    private NetworkServiceHelper networkServiceHelper;

    public ShoppingCarAPIService(Context context) {
        this.context = context;
        networkServiceHelper = new NetworkServiceHelper(context);
    }

    /**
     * Runs in up to three rounds: refresh the app token, sign up for a user token, then load the
     * cart. Each round ends by calling this method again, so only the last round sends the cart
     * request.
     */
    public void getShoppingCart(final ResponseListener responseListener) {
        Log_d(LOG_TAG, "UserToken " + Settings.getInstance().getUserToken());


        // The app-token check comes first because the sign-up request needs a valid app token as
        // well.
        if (!TokenManager.isAppTokenExpired()) {
            // Only this method and getPrice check for a missing user token. The item methods below
            // read it directly.
            if (Settings.getInstance().getUserToken() != null) {

                ShoppingCartAPI shoppingCartAPI = ClientAPI.getRetrofitClient().create(ShoppingCartAPI.class);
                Call<ShoppingCartResponse> call;
                City city = Settings.getInstance().getCity();
                // With no stored city the id becomes -1, giving the path "/frontends/-1/cart/".
                int id = city != null ? city.getId() : -1;
                // For city 12 the path is "/frontends/12/cart/?userToken=...&appToken=...&os=...".
                // The os value comes from a fresh DeviceInfo on each attempt.
                call = shoppingCartAPI.getCart("/frontends/" + (id)
                                + "/cart/"
                                + "?userToken=" + Settings.getInstance().getUserToken().getUserToken()
                                + "&appToken=" + Settings.getInstance().getAppToken().getAppToken()
                                + "&os=" + new DeviceInfo().getOS()
                );

                // enqueue runs the request asynchronously, and this callback receives exactly one
                // of onResponse or onFailure.
                call.enqueue(new Callback<ShoppingCartResponse>() {
                    @Override
                    public void onResponse(Call<ShoppingCartResponse> call, Response<ShoppingCartResponse> response) {
                        Log_d(LOG_TAG, "onResponse getShoppingCart json" + response);
                        // A response without a body is logged as "null" by Gson rather than
                        // throwing.
                        Log_d(LOG_TAG, "onResponse getShoppingCart json body " + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));
                        // Any HTTP status, success or error, is handed to ResponseConfigurator
                        // together with the listener.
                        ResponseConfigurator.configureResponse(response, responseListener);
                    }

                    @Override
                    public void onFailure(Call<ShoppingCartResponse> call, Throwable t) {
                        Log_d(LOG_TAG, "onResponse getShoppingCart onFailure  " + t);

                        // The timeout dialog is not modal for the flow. The listener's onFailure
                        // below runs immediately, and a tap on the repeat button later starts
                        // getShoppingCart afresh with the same listener.
                        Dialoger.show(context, Settings.getLocalization().getErrors().getTitleTimeOut(),
                                Settings.getLocalization().getErrors().getMessageTimeOut(),
                                Settings.getLocalization().getErrors().getRepeatButton(),
                                Settings.getLocalization().getErrors().getCancelButton(), false,
                                new OkClickListener() {
                                    @Override
                                    public void clickOK() {
                                        getShoppingCart(responseListener);
                                    }
                                });
                        // Because this runs before the user answers the dialog, a caller may get
                        // onFailure and later a second result from the repeated call.
                        responseListener.onFailure();
                    }
                });
            } else {
                // The anonymous sign-up supplies the user token that the cart request needs.
                networkServiceHelper.signUpAnon(new ResponseListener() {
                    @Override
                    public void onSuccessfulResponse(Response response) {
                        // Storing the token before the re-call is what lets the next round reach
                        // the request branch instead of signing up again.
                        TokenManager.updateUserToken(response);
                        getShoppingCart(responseListener);
                    }

                    @Override
                    public void onErrorResponse(ErrorResponse response) {
                        // With a context other than an Activity, the error goes to the listener.
                        NetworkServiceHelper.showTokenError(context, response,
                                responseListener, new OkClickListener() {
                                    @Override
                                    public void clickOK() {
                                        getShoppingCart(responseListener);
                                    }
                                });
                    }

                    @Override
                    public void onFailure() {
                        // A failed sign-up is passed on to the listener, with no dialog.
                        responseListener.onFailure();
                    }
                });
            }
        } else {
            // Refreshes the app token when it is within 250 seconds of expiry, as judged by
            // TokenManager.
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {

                    // updateApptoken also records the fetch time. Without it, the re-call would
                    // still see an expired token and fetch again.
                    TokenManager.updateApptoken(response);
                    getShoppingCart(responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse response) {
                    // The retry handed to showTokenError reruns the full sequence, starting again
                    // with the app-token check.
                    NetworkServiceHelper.showTokenError(context, response,
                            responseListener, new OkClickListener() {
                                @Override
                                public void clickOK() {
                                    getShoppingCart(responseListener);
                                }
                            });
                }

                @Override
                public void onFailure() {
                    // A failed app-token fetch is passed on to the listener, with no dialog.
                    responseListener.onFailure();
                }
            });
        }
    }

    /**
     * Sends the ShippingPrice as the request body and reports the computed Prices through the
     * listener. Unlike getShoppingCart, there is no -1 fallback for the city: Settings must hold a
     * city when a request is built.
     */
    public void getPrice(final ShippingPrice price, final ResponseListener responseListener) {
        Log_d(LOG_TAG, "UserToken " + Settings.getInstance().getUserToken());


        if (!TokenManager.isAppTokenExpired()) {
            // A missing user token leads to an anonymous sign-up and a repeated call, as in
            // getShoppingCart.
            if (Settings.getInstance().getUserToken() != null) {

                ShoppingCartAPI shoppingCartAPI = ClientAPI.getRetrofitClient().create(ShoppingCartAPI.class);
                Call<Prices> call;

                // For city 12 the path is "/frontends/12/cart/price?userToken=...&appToken=...",
                // with price passed alongside as the body.
                call = shoppingCartAPI.getPrices("/frontends/" + (Settings.getInstance().getCity().getId())
                                + "/cart/"
                                + "price"
                                + "?userToken=" + Settings.getInstance().getUserToken().getUserToken()
                                + "&appToken=" + Settings.getInstance().getAppToken().getAppToken()
                        ,
                        price
                );

                call.enqueue(new Callback<Prices>() {
                    @Override
                    public void onResponse(Call<Prices> call, Response<Prices> response) {
                        Log_d(LOG_TAG, "onResponse getPrice json" + response);
                        Log_d(LOG_TAG, "onResponse getPrice json body " + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));
                        // The listener learns the HTTP outcome only through ResponseConfigurator.
                        ResponseConfigurator.configureResponse(response, responseListener);
                    }

                    @Override
                    public void onFailure(Call<Prices> call, Throwable t) {
                        Log_d(LOG_TAG, "onResponse getShoppingCart onFailure  " + t);

                        // A repeat from this dialog resends the same ShippingPrice object, so any
                        // change made to it in between is sent too.
                        Dialoger.show(context, Settings.getLocalization().getErrors().getTitleTimeOut(),
                                Settings.getLocalization().getErrors().getMessageTimeOut(),
                                Settings.getLocalization().getErrors().getRepeatButton(),
                                Settings.getLocalization().getErrors().getCancelButton(), false,
                                new OkClickListener() {
                                    @Override
                                    public void clickOK() {
                                        getPrice(price, responseListener);
                                    }
                                });
                        // The failure is reported at once, whether or not the user later taps
                        // repeat.
                        responseListener.onFailure();
                    }
                });
            } else {
                networkServiceHelper.signUpAnon(new ResponseListener() {
                    @Override
                    public void onSuccessfulResponse(Response response) {
                        TokenManager.updateUserToken(response);
                        // The repeated call goes through the token checks again before posting the
                        // price.
                        getPrice(price, responseListener);
                    }

                    @Override
                    public void onErrorResponse(ErrorResponse response) {
                        NetworkServiceHelper.showTokenError(context, response,
                                responseListener, new OkClickListener() {
                                    @Override
                                    public void clickOK() {
                                        getPrice(price, responseListener);
                                    }
                                });
                    }

                    @Override
                    public void onFailure() {
                        // A failed sign-up is passed on to the listener, with no dialog.
                        responseListener.onFailure();
                    }
                });
            }
        } else {
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {

                    TokenManager.updateApptoken(response);
                    // After the refresh, the repeated call re-reads the new app token from
                    // Settings when it builds the path.
                    getPrice(price, responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse response) {
                    // showTokenError receives both the listener and a retry that repeats getPrice
                    // with the same arguments.
                    NetworkServiceHelper.showTokenError(context, response,
                            responseListener, new OkClickListener() {
                                @Override
                                public void clickOK() {
                                    getPrice(price, responseListener);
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
     * Adds photo items to the cart. This method checks only the app token: Settings must already
     * hold a user token and a city before it is called, since both are read directly while
     * building the path.
     */
    public void createPhotosShoppingCart(final PhotoSendedData sendedData, final ResponseListener responseListener) {
        // The request body is logged as pretty-printed JSON before anything is sent.
        Log_d(LOG_TAG, "createFilesShoppingCart  createFilesShoppingCart json" + new GsonBuilder().setPrettyPrinting().create().toJson(sendedData));

        // When the app token is fresh, the request is sent straight away. Otherwise the token is
        // refreshed and this method runs again.
        if (!TokenManager.isAppTokenExpired()) {

            ShoppingCartAPI shoppingCartAPI = ClientAPI.getRetrofitClient().create(ShoppingCartAPI.class);

            // For city 12 the path is "/frontends/12/cart/items?userToken=...&appToken=...".
            // createFilesShoppingCart posts to the same path through createFileCart with a
            // document body.
            Call<ShoppingCartCreationResponse> call = shoppingCartAPI.createPhotoCart("/frontends/" + (Settings.getInstance().getCity().getId())
                            + "/cart/"
                            + "items"
                            + "?userToken=" + Settings.getInstance().getUserToken().getUserToken()
                            + "&appToken=" + Settings.getInstance().getAppToken().getAppToken()
                    ,
                    sendedData);

            call.enqueue(new Callback<ShoppingCartCreationResponse>() {
                @Override
                public void onResponse(Call<ShoppingCartCreationResponse> call, Response<ShoppingCartCreationResponse> response) {
                    Log_d(LOG_TAG, "onResponse createFilesShoppingCart json" + response);
                    // serializeNulls keeps null fields in the logged JSON instead of dropping them
                    // from the log.
                    Log_d(LOG_TAG, "onResponse createFilesShoppingCart json body " + new GsonBuilder().serializeNulls().setPrettyPrinting().create().toJson(response.body()));
                    // Both successful and error responses are routed through ResponseConfigurator.
                    ResponseConfigurator.configureResponse(response, responseListener);
                }

                @Override
                public void onFailure(Call<ShoppingCartCreationResponse> call, Throwable t) {
                    Log_d(LOG_TAG, "onResponse createFilesShoppingCart onFailure  " + t);

                    // The repeat button resends the same sendedData object.
                    Dialoger.show(context, Settings.getLocalization().getErrors().getTitleTimeOut(),
                            Settings.getLocalization().getErrors().getMessageTimeOut(),
                            Settings.getLocalization().getErrors().getRepeatButton(),
                            Settings.getLocalization().getErrors().getCancelButton(), false,
                            new OkClickListener() {
                                @Override
                                public void clickOK() {
                                    createPhotosShoppingCart(sendedData, responseListener);
                                }
                            });
                    // Called right after the dialog is shown, before the user chooses.
                    responseListener.onFailure();
                }
            });
        } else {
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {

                    // Storing and time-stamping the new token makes the repeated call skip the
                    // refresh branch.
                    TokenManager.updateApptoken(response);
                    createPhotosShoppingCart(sendedData, responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse response) {
                    // The retry passed here repeats the item creation with the same data and
                    // listener.
                    NetworkServiceHelper.showTokenError(context, response,
                            responseListener, new OkClickListener() {
                                @Override
                                public void clickOK() {
                                    createPhotosShoppingCart(sendedData, responseListener);
                                }
                            });
                }

                @Override
                public void onFailure() {
                    // A failed app-token fetch is passed on to the listener.
                    responseListener.onFailure();
                }
            });
        }
    }

    /**
     * Adds document items to the cart, in the same way as createPhotosShoppingCart but with
     * DocSendedData. It likewise needs a stored user token and city, because it performs no
     * sign-up.
     */
    public void createFilesShoppingCart(final DocSendedData sendedData, final ResponseListener responseListener) {
        // This logs the data through its toString, not as JSON as the photo variant does.
        Log_d(LOG_TAG, "createFilesShoppingCart  createFilesShoppingCart json" + sendedData);

        if (!TokenManager.isAppTokenExpired()) {

            ShoppingCartAPI shoppingCartAPI = ClientAPI.getRetrofitClient().create(ShoppingCartAPI.class);

            // The same items path as the photo variant, for example
            // "/frontends/12/cart/items?userToken=...&appToken=...".
            Call<ShoppingCartCreationResponse> call = shoppingCartAPI.createFileCart("/frontends/" + (Settings.getInstance().getCity().getId())
                            + "/cart/"
                            + "items"
                            + "?userToken=" + Settings.getInstance().getUserToken().getUserToken()
                            + "&appToken=" + Settings.getInstance().getAppToken().getAppToken()
                    ,
                    sendedData);

            call.enqueue(new Callback<ShoppingCartCreationResponse>() {
                @Override
                public void onResponse(Call<ShoppingCartCreationResponse> call, Response<ShoppingCartCreationResponse> response) {
                    Log_d(LOG_TAG, "onResponse createFilesShoppingCart json" + response);
                    // A body-less error response appears in the log as "null".
                    Log_d(LOG_TAG, "onResponse createFilesShoppingCart json body " + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));
                    ResponseConfigurator.configureResponse(response, responseListener);
                }

                @Override
                public void onFailure(Call<ShoppingCartCreationResponse> call, Throwable t) {
                    Log_d(LOG_TAG, "onResponse createFilesShoppingCart onFailure  " + t);

                    // Tapping repeat reruns createFilesShoppingCart, which checks the app token
                    // again before resending.
                    Dialoger.show(context, Settings.getLocalization().getErrors().getTitleTimeOut(),
                            Settings.getLocalization().getErrors().getMessageTimeOut(),
                            Settings.getLocalization().getErrors().getRepeatButton(),
                            Settings.getLocalization().getErrors().getCancelButton(), false,
                            new OkClickListener() {
                                @Override
                                public void clickOK() {
                                    createFilesShoppingCart(sendedData, responseListener);
                                }
                            });
                    // The caller hears of the failure immediately and may later get another result
                    // if the user repeats.
                    responseListener.onFailure();
                }
            });
        } else {
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {

                    // The re-call uses the refreshed token read from Settings.
                    TokenManager.updateApptoken(response);
                    createFilesShoppingCart(sendedData, responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse response) {
                    // On a token error, showTokenError decides how the error is shown or passed to
                    // the listener. Its OK action reruns the upload.
                    NetworkServiceHelper.showTokenError(context, response,
                            responseListener, new OkClickListener() {
                                @Override
                                public void clickOK() {
                                    createFilesShoppingCart(sendedData, responseListener);
                                }
                            });
                }

                @Override
                public void onFailure() {
                    // A failed app-token fetch is passed on to the listener.
                    responseListener.onFailure();
                }
            });
        }
    }

    /**
     * Deletes one cart item by id. Like the item-creation methods, it needs a stored user token
     * and city, because only the app token is checked.
     */
    public void removeShoppingCartItem(final int itemId, final ResponseListener responseListener) {
        if (!TokenManager.isAppTokenExpired()) {

            ShoppingCartAPI shoppingCartAPI = ClientAPI.getRetrofitClient().create(ShoppingCartAPI.class);
            Call<ShoppingCarRemovingResponse> call;

            // For city 12 and item 345 the path is
            // "/frontends/12/cart/items/345?userToken=...&appToken=...".
            call = shoppingCartAPI.removeCart("/frontends/" + (Settings.getInstance().getCity().getId())
                            + "/cart/"
                            + "items"
                            + "/" + itemId
                            + "?userToken=" + Settings.getInstance().getUserToken().getUserToken()
                            + "&appToken=" + Settings.getInstance().getAppToken().getAppToken()
            );

            call.enqueue(new Callback<ShoppingCarRemovingResponse>() {
                @Override
                public void onResponse(Call<ShoppingCarRemovingResponse> call, Response<ShoppingCarRemovingResponse> response) {
                    Log_d(LOG_TAG, "onResponse removeShoppingCartItem json" + response);
                    Log_d(LOG_TAG, "onResponse removeShoppingCartItem json body " + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));
                    // The removal response, whatever its status, reaches the listener through
                    // ResponseConfigurator.
                    ResponseConfigurator.configureResponse(response, responseListener);
                }

                @Override
                public void onFailure(Call<ShoppingCarRemovingResponse> call, Throwable t) {
                    Log_d(LOG_TAG, "onResponse removeShoppingCartItem onFailure  " + t);

                    // Repeating from this dialog sends the delete again for the same itemId.
                    Dialoger.show(context, Settings.getLocalization().getErrors().getTitleTimeOut(),
                            Settings.getLocalization().getErrors().getMessageTimeOut(),
                            Settings.getLocalization().getErrors().getRepeatButton(),
                            Settings.getLocalization().getErrors().getCancelButton(), false,
                            new OkClickListener() {
                                @Override
                                public void clickOK() {
                                    removeShoppingCartItem(itemId, responseListener);
                                }
                            });
                    // Reported at once, independently of the dialog's outcome.
                    responseListener.onFailure();
                }
            });
        } else {
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {

                    // With the new token stored and time-stamped, the repeated call sends the
                    // delete.
                    TokenManager.updateApptoken(response);
                    removeShoppingCartItem(itemId, responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse response) {
                    // The OK action repeats the removal for the same item and listener.
                    NetworkServiceHelper.showTokenError(context, response,
                            responseListener, new OkClickListener() {
                                @Override
                                public void clickOK() {
                                    removeShoppingCartItem(itemId, responseListener);
                                }
                            });
                }

                @Override
                public void onFailure() {
                    // A failed app-token fetch is passed on to the listener.
                    responseListener.onFailure();
                }
            });
        }
    }

    /**
     * The tag parameter is not used. Every line is logged under LOG_TAG, with LOG_TAG also
     * prefixed to the message.
     */
    private void Log_d(String tag, String message) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + message);

    }
}
