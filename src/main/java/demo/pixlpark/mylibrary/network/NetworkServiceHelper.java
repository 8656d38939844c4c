/*
 * Wraps the app's REST calls to a backend of frontends (cities), categories, products, news,
 * orders and order comments. Each request method other than getAppToken first asks TokenManager
 * whether the app token has expired. If it has not, the method builds a relative URL from values
 * kept in the Settings singleton (city id, app and user tokens, chosen shipping, category or
 * order), enqueues it through a Retrofit interface made from ClientAPI's client, and hands the
 * response to ResponseConfigurator, which reports to the caller's ResponseListener. If the token
 * has expired, a fresh helper fetches a new one through getAppToken, and on success the original
 * method calls itself again with the same arguments. Transport failures mostly show a localized
 * timeout dialog whose repeat button re-issues the same call, and token errors go through
 * showTokenError.
 */
package demo.pixlpark.mylibrary.network;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.google.gson.GsonBuilder;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.dialoger.CancelClickListener;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.dialoger.OkClickListener;
import demo.pixlpark.mylibrary.models.AppToken;
import demo.pixlpark.mylibrary.models.UserToken;
import demo.pixlpark.mylibrary.models.category.Category;
import demo.pixlpark.mylibrary.models.cities.City;
import demo.pixlpark.mylibrary.models.config.Configuration;
import demo.pixlpark.mylibrary.models.config.localization.Localization;
import demo.pixlpark.mylibrary.models.news.News;
import demo.pixlpark.mylibrary.models.orders.CancelResponse;
import demo.pixlpark.mylibrary.models.orders.CommentResponse;
import demo.pixlpark.mylibrary.models.orders.CreationOrderResponse;
import demo.pixlpark.mylibrary.models.orders.Order;
import demo.pixlpark.mylibrary.models.orders.OrderComment;
import demo.pixlpark.mylibrary.models.products.Product;
import demo.pixlpark.mylibrary.models.shipping.OrderCreationData;
import demo.pixlpark.mylibrary.network.api.CategoryAPI;
import demo.pixlpark.mylibrary.network.api.CommentApi;
import demo.pixlpark.mylibrary.network.api.ConfigAPI;
import demo.pixlpark.mylibrary.network.api.NewsAPI;
import demo.pixlpark.mylibrary.network.api.OrderAPI;
import demo.pixlpark.mylibrary.network.api.ProductAPI;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkServiceHelper {
    /**
     * Holds the runtime simple class name. Log_d uses it both as the log tag and as the message
     * prefix.
     */
    private final String LOG_TAG = getClass().getSimpleName();

    /**
     * Shared helper, created lazily by getInstance. The public constructor still lets callers, and
     * every token-refresh branch below, make separate helpers that do not touch this field.
     */
    private static NetworkServiceHelper instance;

    /**
     * Used for every Dialoger call. Only when it is an Activity does showTokenError show a dialog
     * instead of passing the error to the listener.
     */
    private Context context;

    /**
     * Keeps the context exactly as given. Passing an Activity here, rather than going through
     * getInstance, is what enables the dialog path of showTokenError.
     */
    public NetworkServiceHelper(Context context) {
        this.context = context;
    }

    /**
     * Being synchronized, two threads racing on the first call still produce one instance. Only
     * the first caller's context is kept, and a later context argument has no effect. Because the
     * stored value is the application context, which is not an Activity, token errors on the
     * shared instance reach the listener's onErrorResponse instead of a dialog.
     */
    public static synchronized NetworkServiceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkServiceHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Loads the categories of the current city. With a live token it issues one GET. With an
     * expired token it first refreshes the token and then calls itself again. Success and HTTP
     * errors reach the listener through ResponseConfigurator.
     */
    public void getCategories(ResponseListener responseListener) {
        // The expiry check comes before any Settings token is read, so an expired token is never
        // sent. The else branch refreshes it first.
        if (!TokenManager.isAppTokenExpired()) {
            CategoryAPI api = ClientAPI.getRetrofitClient().create(CategoryAPI.class);

            // No chosen city leaves cityID at -1, and the request still goes out with that value
            // in the path: "/frontends/-1/categories?userToken=…".
            City city = Settings.getInstance().getCity();
            int cityID = -1;
            if (city != null) {
                cityID = city.getId();
            }

            String request;
            // When the configuration asks for shipping to be chosen first, the chosen shipping's
            // id is added as shippingId. The configuration, user token, app token and, in that
            // case, the chosen shipping must all be set, since each is dereferenced here before
            // anything is sent.
            if (Settings.getInstance().getConfiguration().isFirstSelectShipping()) {
                // For city 5 this yields
                // "/frontends/5/categories?userToken=U&appToken=A&shippingId=S", where U, A and S
                // are the stored values.
                request = "/frontends/" + cityID + "/categories?userToken=" + Settings.getInstance().getUserToken().getUserToken()
                        + "&appToken=" + Settings.getInstance().getAppToken().getAppToken()
                        + "&shippingId=" + Settings.getInstance().getChosenShipping().getId();
            } else {
                request = "/frontends/" + cityID + "/categories?userToken=" + Settings.getInstance().getUserToken().getUserToken()
                        + "&appToken=" + Settings.getInstance().getAppToken().getAppToken();
            }

            // enqueue returns at once. One of the two callbacks later runs with the outcome of
            // this single request.
            api.getCategories(request).enqueue(new Callback<List<Category>>() {
                @Override
                public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {

                    // Logs the Retrofit response and then its body pretty-printed through a Gson
                    // instance built just for this line.
                    Log_d(LOG_TAG, "onResponse getCategories json " + response);
                    Log_d(LOG_TAG, "onResponse getCategories json body "
                            + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                    // Whatever the HTTP status, the listener is told through ResponseConfigurator,
                    // which chooses between the listener's success and error methods.
                    ResponseConfigurator.configureResponse(response, responseListener);
                }

                @Override
                public void onFailure(Call<List<Category>> call, Throwable t) {
                    Log_d(LOG_TAG, "onResponse getCategories onFailure  " + t);
                    // A transport failure such as a timeout shows a localized dialog.
                    // Settings.getLocalization() and its errors must be non-null here, because
                    // this call is not wrapped in a try block. Repeat runs getCategories again
                    // with the same listener.
                    Dialoger.show(context, Settings.getLocalization().getErrors().getTitleTimeOut(),
                            Settings.getLocalization().getErrors().getMessageTimeOut(),
                            Settings.getLocalization().getErrors().getRepeatButton(),
                            Settings.getLocalization().getErrors().getCancelButton(), false, new OkClickListener() {
                                @Override
                                public void clickOK() {
                                    getCategories(responseListener);
                                }
                            });
                    // The listener is told of the failure immediately, even while the dialog is
                    // still open. If the user then picks repeat, the same listener can later
                    // receive a success after this onFailure.
                    responseListener.onFailure();
                }
            });
        } else {
            // The refresh runs on a new helper with the same context. getAppToken's synchronized
            // lock is therefore taken on this new object, not on the helper that was called.
            NetworkServiceHelper networkServiceHelper = new NetworkServiceHelper(context);
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    // getAppToken has already passed this response to TokenManager.updateApptoken
                    // before calling onSuccessfulResponse. This second call uses the same
                    // response.
                    TokenManager.updateApptoken(response);
                    // The retry checks expiry again. If TokenManager still reports the token as
                    // expired, another refresh begins, and each round runs from an asynchronous
                    // callback rather than deeper on the stack.
                    getCategories(responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse error) {
                    // With an Activity context the user sees the error code and message, and OK
                    // retries getCategories. Otherwise the listener's onErrorResponse receives the
                    // error and nothing is retried.
                    showTokenError(error, responseListener, new OkClickListener() {
                        @Override
                        public void clickOK() {
                            getCategories(responseListener);
                        }
                    });
                }

                @Override
                public void onFailure() {
                    // Reports the failure to the listener. getAppToken has already shown its own
                    // repeat dialog, when localization was available.
                    responseListener.onFailure();
                }
            });
        }
    }


    /**
     * Loads the news of the current city. Unlike the order and category calls, the URL carries
     * only the app token, so no user token needs to be stored.
     */
    public void getNews(ResponseListener responseListener) {
        if (!TokenManager.isAppTokenExpired()) {
            Settings.getInstance().getSkipNews();
            NewsAPI api = ClientAPI.getRetrofitClient().create(NewsAPI.class);
            City city = Settings.getInstance().getCity();
            int cityID = -1;
            if (city != null) {
                cityID = city.getId();
            }
            // For city 5 the path is "/frontends/5/news?appToken=A". With no city it is
            // "/frontends/-1/news?appToken=A".
            api.getNews("/frontends/" + cityID + "/news?appToken=" + Settings.getInstance().getAppToken().getAppToken()).enqueue(new Callback<List<News>>() {
                @Override
                public void onResponse(Call<List<News>> call, Response<List<News>> response) {
                    Log_d(LOG_TAG, "onResponse getNews json" + response);
                    Log_d(LOG_TAG, "onResponse getNews json body "
                            + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                    // ResponseConfigurator turns the HTTP outcome into a success or error call on
                    // the listener.
                    ResponseConfigurator.configureResponse(response, responseListener);
                }

                @Override
                public void onFailure(Call<List<News>> call, Throwable t) {
                    Log_d(LOG_TAG, "onResponse getNews onFailure  " + t);
                    // The timeout dialog is shown outside any try block, so localization must be
                    // loaded. Repeat reruns getNews.
                    Dialoger.show(context, Settings.getLocalization().getErrors().getTitleTimeOut(),
                            Settings.getLocalization().getErrors().getMessageTimeOut(),
                            Settings.getLocalization().getErrors().getRepeatButton(),
                            Settings.getLocalization().getErrors().getCancelButton(), false, new OkClickListener() {
                                @Override
                                public void clickOK() {
                                    getNews(responseListener);
                                }
                            });
                    // As in getCategories, onFailure fires at once while the dialog stays up.
                    responseListener.onFailure();
                }
            });
        } else {
            // Token refresh goes through a separate helper built on the same context.
            NetworkServiceHelper networkServiceHelper = new NetworkServiceHelper(context);
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    // This branch calls getNews straight away without its own updateApptoken call.
                    // It relies on getAppToken having stored the token before reporting success.
                    getNews(responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse error) {
                    // On a token error, getNews is retried only from the Activity dialog.
                    // Otherwise the error goes to the listener.
                    showTokenError(error, responseListener, new OkClickListener() {
                        @Override
                        public void clickOK() {
                            getNews(responseListener);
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
     * Loads the user's orders for the current city. Both the user token and the app token must be
     * stored before the call.
     */
    public void getOrders(ResponseListener responseListener) {
        if (!TokenManager.isAppTokenExpired()) {
            OrderAPI api = ClientAPI.getRetrofitClient().create(OrderAPI.class);
            City city = Settings.getInstance().getCity();
            int cityID = -1;
            if (city != null) {
                cityID = city.getId();
            }
            // For city 12 the path is "/frontends/12/orders?userToken=U&appToken=A", and with no
            // city the segment is -1.
            api.getOrders("/frontends/" + cityID + "/orders?userToken=" + Settings.getInstance().getUserToken().getUserToken()
                    + "&appToken=" + Settings.getInstance().getAppToken().getAppToken()).enqueue(new Callback<List<Order>>() {
                @Override
                public void onResponse(Call<List<Order>> call, Response<List<Order>> response) {
                    Log_d(LOG_TAG, "onResponse getOrders json" + response);
                    Log_d(LOG_TAG, "onResponse getOrders json body "
                            + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                    // The list of Order objects, or the error, reaches the listener through
                    // ResponseConfigurator.
                    ResponseConfigurator.configureResponse(response, responseListener);
                }

                @Override
                public void onFailure(Call<List<Order>> call, Throwable t) {
                    Log_d(LOG_TAG, "onResponse getOrders onFailure  " + t);
                    Dialoger.show(context, Settings.getLocalization().getErrors().getTitleTimeOut(),
                            Settings.getLocalization().getErrors().getMessageTimeOut(),
                            Settings.getLocalization().getErrors().getRepeatButton(),
                            Settings.getLocalization().getErrors().getCancelButton(), false, new OkClickListener() {
                                @Override
                                public void clickOK() {
                                    getOrders(responseListener);
                                }
                            });
                    responseListener.onFailure();
                }
            });
        } else {
            // An expired token is refreshed on a new helper before the orders are requested.
            NetworkServiceHelper networkServiceHelper = new NetworkServiceHelper(context);
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    // The token is stored, a second time after getAppToken's own update, and then
                    // getOrders runs again and re-checks expiry.
                    TokenManager.updateApptoken(response);
                    getOrders(responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse error) {
                    // The retry in the error dialog reruns getOrders, and only when the context is
                    // an Activity.
                    showTokenError(error, responseListener, new OkClickListener() {
                        @Override
                        public void clickOK() {
                            getOrders(responseListener);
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
     * Sends orderCreationData with the create URL and reports a CreationOrderResponse to the
     * listener. On a transport failure the listener waits for the user's choice rather than being
     * told at once.
     */
    public void createOrder(final OrderCreationData orderCreationData, ResponseListener responseListener) {
        if (!TokenManager.isAppTokenExpired()) {
            OrderAPI api = ClientAPI.getRetrofitClient().create(OrderAPI.class);
            City city = Settings.getInstance().getCity();
            int cityID = -1;
            if (city != null) {
                cityID = city.getId();
            }

            // The app token comes before the user token in this query, for example
            // "/frontends/5/orders/create?appToken=A&userToken=U". The same orderCreationData
            // object is passed to every retry.
            api.createOrder("/frontends/" + cityID + "/orders/create?appToken=" + Settings.getInstance().getAppToken().getAppToken()
                    + "&userToken=" + Settings.getInstance().getUserToken().getUserToken(), orderCreationData)
                    .enqueue(new Callback<CreationOrderResponse>() {
                        @Override
                        public void onResponse(Call<CreationOrderResponse> call, Response<CreationOrderResponse> response) {
                            Log_d(LOG_TAG, "onResponse createOrder json" + response);
                            Log_d(LOG_TAG, "onResponse createOrder json body "
                                    + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                            // The creation response or error is dispatched through
                            // ResponseConfigurator.
                            ResponseConfigurator.configureResponse(response, responseListener);
                        }

                        @Override
                        public void onFailure(Call<CreationOrderResponse> call, Throwable t) {
                            Log_d(LOG_TAG, "onResponse createOrder onFailure  " + t);
                            // Unlike the loading methods, this failure dialog has both an OK and a
                            // cancel handler, and nothing is reported to the listener until one of
                            // them is picked.
                            Dialoger.show(context, Settings.getLocalization().getErrors().getTitleTimeOut(),
                                    Settings.getLocalization().getErrors().getMessageTimeOut(),
                                    Settings.getLocalization().getErrors().getRepeatButton(),
                                    Settings.getLocalization().getErrors().getCancelButton(), false, new OkClickListener() {
                                        @Override
                                        public void clickOK() {
                                            // Repeat re-sends the same orderCreationData object
                                            // through a full createOrder call, including a fresh
                                            // expiry check.
                                            createOrder(orderCreationData, responseListener);
                                        }
                                    }, new CancelClickListener() {
                                        @Override
                                        public void clickCancel() {
                                            // Only cancel ends the operation as a failure for the
                                            // caller.
                                            responseListener.onFailure();
                                        }
                                    });
                        }
                    });
        } else {
            // A new helper refreshes the token before the order is sent.
            NetworkServiceHelper networkServiceHelper = new NetworkServiceHelper(context);
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    TokenManager.updateApptoken(response);
                    // After storing the refreshed token, the same order data is sent by calling
                    // createOrder again.
                    createOrder(orderCreationData, responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse error) {
                    // The retry re-sends the order only from the Activity dialog. Otherwise the
                    // listener gets the error.
                    showTokenError(error, responseListener, new OkClickListener() {
                        @Override
                        public void clickOK() {
                            createOrder(orderCreationData, responseListener);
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
     * Requests a status change to cancelled for one order of the current city. orderId goes into
     * the path, and the target status is a fixed query value.
     */
    public void cancelOrder(final int orderId, ResponseListener responseListener) {
        if (!TokenManager.isAppTokenExpired()) {
            OrderAPI api = ClientAPI.getRetrofitClient().create(OrderAPI.class);
            City city = Settings.getInstance().getCity();
            int cityID = -1;
            if (city != null) {
                cityID = city.getId();
            }

            // For city 3 and order 7 the path is
            // "/frontends/3/orders/7/status?userToken=U&appToken=A&status=cancelled".
            api.cancelOrder("/frontends/" + cityID + "/orders/" + orderId + "/status?userToken=" +
                    Settings.getInstance().getUserToken().getUserToken() + "&appToken=" + Settings.getInstance().getAppToken().getAppToken()
                    + "&status=cancelled").enqueue(new Callback<CancelResponse>() {
                @Override
                public void onResponse(Call<CancelResponse> call, Response<CancelResponse> response) {
                    Log_d(LOG_TAG, "onResponse cancelOrder json" + response);
                    Log_d(LOG_TAG, "onResponse cancelOrder json body "
                            + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                    // Whatever the HTTP status, CancelResponse or the error is passed on through
                    // ResponseConfigurator.
                    ResponseConfigurator.configureResponse(response, responseListener);
                }

                @Override
                public void onFailure(Call<CancelResponse> call, Throwable t) {
                    Log_d(LOG_TAG, "onResponse cancelOrder onFailure  " + t);
                    // The listener hears of a transport failure only if the user cancels the
                    // dialog. Repeat issues the call again.
                    Dialoger.show(context, Settings.getLocalization().getErrors().getTitleTimeOut(),
                            Settings.getLocalization().getErrors().getMessageTimeOut(), Settings.getLocalization().getErrors().getRepeatButton(),
                            Settings.getLocalization().getErrors().getCancelButton(), false, new OkClickListener() {
                                @Override
                                public void clickOK() {
                                    // Repeat reruns the whole cancelOrder, including the expiry
                                    // check, for the same order id.
                                    cancelOrder(orderId, responseListener);
                                }
                            }, new CancelClickListener() {
                                @Override
                                public void clickCancel() {
                                    // Cancel is the only way this transport failure reaches the
                                    // listener.
                                    responseListener.onFailure();
                                }
                            });
                }
            });
        } else {
            // The token refresh for a cancel runs on a separate helper.
            NetworkServiceHelper networkServiceHelper = new NetworkServiceHelper(context);
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    TokenManager.updateApptoken(response);
                    // Once the new token is stored, the cancel request is issued again for the
                    // same order.
                    cancelOrder(orderId, responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse error) {
                    // The error dialog's retry reruns cancelOrder, and only when the context is an
                    // Activity.
                    showTokenError(error, responseListener, new OkClickListener() {
                        @Override
                        public void clickOK() {
                            cancelOrder(orderId, responseListener);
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
     * Asks the server to duplicate an order and reports a CreationOrderResponse. orderId is a
     * boxed Integer, and string concatenation writes a null value as the text "null" in the path.
     */
    public void duplicateOrder(final Integer orderId, ResponseListener responseListener) {
        if (!TokenManager.isAppTokenExpired()) {
            OrderAPI api = ClientAPI.getRetrofitClient().create(OrderAPI.class);
            City city = Settings.getInstance().getCity();
            int cityID = -1;
            if (city != null) {
                cityID = city.getId();
            }

            // For city 3 and order 7 the path is
            // "/frontends/3/orders/7/duplicate?userToken=U&appToken=A".
            api.duplicateOrder("/frontends/" + cityID + "/orders/" + orderId + "/duplicate?userToken="
                    + Settings.getInstance().getUserToken().getUserToken() + "&appToken=" + Settings.getInstance().getAppToken().getAppToken())
                    .enqueue(new Callback<CreationOrderResponse>() {
                        @Override
                        public void onResponse(Call<CreationOrderResponse> call, Response<CreationOrderResponse> response) {
                            Log_d(LOG_TAG, "onResponse duplicateOrder json" + response);
                            Log_d(LOG_TAG, "onResponse duplicateOrder json body "
                                    + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                            // The duplicate's creation response, or the error, is passed to the
                            // listener through ResponseConfigurator.
                            ResponseConfigurator.configureResponse(response, responseListener);
                        }

                        @Override
                        public void onFailure(Call<CreationOrderResponse> call, Throwable t) {
                            Log_d(LOG_TAG, "onResponse duplicateOrder onFailure  " + t);
                            // As in cancelOrder, the listener hears of a transport failure only if
                            // the user cancels the dialog.
                            Dialoger.show(context, Settings.getLocalization().getErrors().getTitleTimeOut(),
                                    Settings.getLocalization().getErrors().getMessageTimeOut(),
                                    Settings.getLocalization().getErrors().getRepeatButton(),
                                    Settings.getLocalization().getErrors().getCancelButton(), false, new OkClickListener() {
                                        @Override
                                        public void clickOK() {
                                            // Repeat reruns duplicateOrder with the same order id
                                            // and listener.
                                            duplicateOrder(orderId, responseListener);
                                        }
                                    }, new CancelClickListener() {
                                        @Override
                                        public void clickCancel() {
                                            responseListener.onFailure();
                                        }
                                    });
                        }
                    });

        } else {
            // The refresh runs on a new helper, as in the other methods.
            NetworkServiceHelper networkServiceHelper = new NetworkServiceHelper(context);
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    // The refreshed token is stored again before the duplicate is retried.
                    TokenManager.updateApptoken(response);
                    duplicateOrder(orderId, responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse error) {
                    // A token error shows the Activity dialog, whose retry reruns duplicateOrder,
                    // or else goes to the listener.
                    showTokenError(error, responseListener, new OkClickListener() {
                        @Override
                        public void clickOK() {
                            duplicateOrder(orderId, responseListener);
                        }
                    });
                }

                @Override
                public void onFailure() {
                    // Unlike the other methods, a failed token fetch here waits for the user to
                    // choose repeat or cancel in a dialog of its own. getAppToken has already shown its
                    // own repeat dialog, when localization was available, before calling
                    // onFailure.
                    Dialoger.show(context, Settings.getLocalization().getErrors().getTitleTimeOut(),
                            Settings.getLocalization().getErrors().getMessageTimeOut(),
                            Settings.getLocalization().getErrors().getRepeatButton(),
                            Settings.getLocalization().getErrors().getCancelButton(), false, new OkClickListener() {
                                @Override
                                public void clickOK() {
                                    // Repeat starts duplicateOrder over, which checks the token
                                    // again and fetches one more if it is still expired.
                                    duplicateOrder(orderId, responseListener);
                                }
                            }, new CancelClickListener() {
                                @Override
                                public void clickCancel() {
                                    responseListener.onFailure();
                                }
                            });
                }
            });
        }

    }

    /**
     * Loads the products of the category whose id Settings currently holds, within the current
     * city.
     */
    public void getProducts(ResponseListener responseListener) {
        if (!TokenManager.isAppTokenExpired()) {
            ProductAPI api = ClientAPI.getRetrofitClient().create(ProductAPI.class);
            City city = Settings.getInstance().getCity();
            int cityID = -1;
            if (city != null) {
                cityID = city.getId();
            }
            // With city 5 and category 9 the path is
            // "/frontends/5/categories/9?userToken=U&appToken=A". The category id is concatenated
            // exactly as Settings returns it.
            api.getProducts("/frontends/" + cityID + "/categories/" + Settings.getInstance().getCategoryID() + "?userToken="
                    + Settings.getInstance().getUserToken().getUserToken() + "&appToken=" + Settings.getInstance().getAppToken().getAppToken())
                    .enqueue(new Callback<List<Product>>() {
                        @Override
                        public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
                            Log_d(LOG_TAG, "onResponse getProducts json" + response);
                            Log_d(LOG_TAG, "onResponse getProducts json body "
                                    + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                            // The product list, or the error, reaches the listener through
                            // ResponseConfigurator.
                            ResponseConfigurator.configureResponse(response, responseListener);
                        }

                        @Override
                        public void onFailure(Call<List<Product>> call, Throwable t) {
                            Log_d(LOG_TAG, "onResponse getProducts onFailure  " + t);
                            // The dialog needs loaded localization, since this call is not
                            // guarded. Repeat reruns getProducts.
                            Dialoger.show(context, Settings.getLocalization().getErrors().getTitleTimeOut(),
                                    Settings.getLocalization().getErrors().getMessageTimeOut(),
                                    Settings.getLocalization().getErrors().getRepeatButton(),
                                    Settings.getLocalization().getErrors().getCancelButton(), false, new OkClickListener() {
                                        @Override
                                        public void clickOK() {
                                            getProducts(responseListener);
                                        }
                                    });
                            // The failure is reported immediately, so a repeat can later produce a
                            // success for the same listener.
                            responseListener.onFailure();
                        }
                    });
        } else {
            // The product request waits for a token refreshed on a separate helper.
            NetworkServiceHelper networkServiceHelper = new NetworkServiceHelper(context);
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    // After the update, getProducts reruns and checks expiry once more.
                    TokenManager.updateApptoken(response);
                    getProducts(responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse error) {
                    // The retry reruns getProducts only through the Activity dialog.
                    showTokenError(error, responseListener, new OkClickListener() {
                        @Override
                        public void clickOK() {
                            getProducts(responseListener);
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
     * Fetches an app token. It is the one request method here that does not check TokenManager
     * first, because the other methods call it to renew an expired token. synchronized only guards
     * building and enqueuing, since enqueue returns before the response arrives.
     */
    @Deprecated
    public synchronized void getAppToken(ResponseListener responseListener) {
        ConfigAPI apiValue = ClientAPI.getRetrofitClient().create(ConfigAPI.class);
        // The query carries ClientAPI's public key together with fixed bundle and os parameters.
        // No stored token is needed.
        String request = "/app/init?publicKey=" + ClientAPI.getPublicKey() + "&bundle=164&os=android";
        apiValue.getAppToken(request).enqueue(new Callback<AppToken>() {
            @Override
            public void onResponse(Call<AppToken> call, Response<AppToken> response) {
                Log_d(LOG_TAG, "onResponse getAppToken json" + response);
                // Only a 2xx response with a non-null body stores the token and reports success. A
                // 2xx response with an empty body reaches no listener method.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The token is stored here before the listener runs, so callers that
                        // re-check expiry in onSuccessfulResponse see the new token.
                        TokenManager.updateApptoken(response);
                        responseListener.onSuccessfulResponse(response);
                    }
                } else {
                    // A non-2xx response is parsed from its error body into an ErrorResponse. The
                    // HTTP status is copied in, so showTokenError can show the code.
                    ErrorResponse errorResponse = ErrorResponse.getErrorResponse(response);
                    errorResponse.setCode(response.code());
                    Log_d(LOG_TAG, "onResponse getAppToken error body "
                            + new GsonBuilder().setPrettyPrinting().create().toJson(response.errorBody()));
                    Log_d(LOG_TAG, "onResponse getAppToken error  "
                            + new GsonBuilder().setPrettyPrinting().create().toJson(errorResponse));

                    // HTTP errors go to onErrorResponse, never to onFailure.
                    responseListener.onErrorResponse(errorResponse);
                }
            }

            @Override
            public void onFailure(Call<AppToken> call, Throwable t) {
                // Transport failures print their stack trace, and only a fixed message is logged
                // through Log_d.
                t.printStackTrace();
                Log_d(LOG_TAG, "onResponse getAppToken onFailure  ");
                // Localization is read from the configuration rather than from
                // Settings.getLocalization(). If the configuration or its localization is not
                // loaded, the resulting exception is caught and printed, and no dialog appears.
                try {
                    final Localization localization = Settings.getInstance().getConfiguration().getLocalization();
                    String title = localization.getErrors().getTitleTimeOut();
                    String msg = localization.getErrors().getMessageTimeOut();
                    String repeat = localization.getErrors().getRepeatButton();
                    String cancel = localization.getErrors().getCancelButton();
                    Dialoger.show(context, title, msg, repeat, cancel, false, new OkClickListener() {
                        @Override
                        public void clickOK() {
                            // Repeat reruns getAppToken with the same listener, so that listener
                            // can receive onFailure and later onSuccessfulResponse.
                            getAppToken(responseListener);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This runs after the try block whether or not the dialog could be shown, so
                // callers always hear of a transport failure here.
                responseListener.onFailure();
            }
        });
    }

    /**
     * Requests the app configuration for the current city. isLight adds lightVersion=true. A
     * transport failure shows no dialog and goes straight to the listener.
     */
    public void getConfig(boolean isLight, ResponseListener responseListener) {
        if (!TokenManager.isAppTokenExpired()) {
            ConfigAPI apiValue = ClientAPI.getRetrofitClient().create(ConfigAPI.class);

            City city = Settings.getInstance().getCity();
            // cityID is a boxed Integer so that it can become null before it goes into the URL.
            Integer cityID = -1;
            if (city != null) {
                cityID = city.getId();
            }
            // A negative id, including the -1 used when no city is chosen, becomes null, and
            // concatenation prints it as "null": "/app/config?appToken=A&photolabId=null". City 5
            // gives "...&photolabId=5".
            if(cityID < 0) {
                cityID = null;
            }
            String request;
            if (isLight) {
                request = "/app/config?appToken=" + Settings.getInstance().getAppToken().getAppToken() + "&lightVersion=true&photolabId=" + cityID;
            } else {
                request = "/app/config?appToken=" + Settings.getInstance().getAppToken().getAppToken() + "&photolabId=" + cityID;
            }

            apiValue.getConfig(request).enqueue(new Callback<Configuration>() {
                @Override
                public void onResponse(Call<Configuration> call, Response<Configuration> response) {
                    Log_d(LOG_TAG, "onResponse getConfig json" + response);
                    Log_d(LOG_TAG, "onResponse getConfig json body "
                            + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));
                    // The Configuration, or the error, is dispatched through ResponseConfigurator.
                    ResponseConfigurator.configureResponse(response, responseListener);
                }

                @Override
                public void onFailure(Call<Configuration> call, Throwable t) {
                    Log_d(LOG_TAG, "onResponse getConfig onFailure  " + t);
                    // There is no repeat dialog here, unlike the order and catalogue calls.
                    responseListener.onFailure();
                }
            });
        } else {
            // An expired token is renewed on a new helper before the configuration is requested.
            NetworkServiceHelper networkServiceHelper = new NetworkServiceHelper(context);
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    // The token is stored again, and getConfig reruns with the same isLight value.
                    TokenManager.updateApptoken(response);
                    getConfig(isLight, responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse error) {
                    // With an Activity context the dialog's retry reruns getConfig. Otherwise the
                    // listener gets the error.
                    showTokenError(error, responseListener, new OkClickListener() {
                        @Override
                        public void clickOK() {
                            getConfig(isLight, responseListener);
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
     * Registers an anonymous account using only the app token and reports the UserToken through
     * ResponseConfigurator. It is synchronized on the helper, and that lock is held only while
     * building and enqueuing.
     */
    public synchronized void signUpAnon(ResponseListener responseListener) {
        if (!TokenManager.isAppTokenExpired()) {
            ConfigAPI apiValue = ClientAPI.getRetrofitClient().create(ConfigAPI.class);
            // For example "/account/anonymous/?appToken=A". No city or user token is needed.
            String request = "/account/anonymous/?appToken=" + Settings.getInstance().getAppToken().getAppToken();
            apiValue.signUpAnon(request).enqueue(new Callback<UserToken>() {
                @Override
                public void onResponse(Call<UserToken> call, Response<UserToken> response) {
                    Log_d(LOG_TAG, "onResponse signUpAnon json" + response);
                    // Only the raw response is logged here, not the token body.
                    ResponseConfigurator.configureResponse(response, responseListener);
                }

                @Override
                public void onFailure(Call<UserToken> call, Throwable t) {
                    Log_d(LOG_TAG, "onResponse signUpAnon onFailure  " + t);

                    try {
                        Dialoger.show(context, Settings.getLocalization().getErrors().getTitleTimeOut(),
                                Settings.getLocalization().getErrors().getMessageTimeOut(),
                                Settings.getLocalization().getErrors().getRepeatButton(),
                                Settings.getLocalization().getErrors().getCancelButton(), false, new OkClickListener() {
                                    @Override
                                    public void clickOK() {
                                        // Repeat requests a new anonymous account with the same
                                        // listener.
                                        signUpAnon(responseListener);
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    responseListener.onFailure();
                }
            });
        } else {
            // A new helper refreshes the app token before the sign-up.
            NetworkServiceHelper networkServiceHelper = new NetworkServiceHelper(context);
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    // After storing the token, sign-up runs again, including the expiry check.
                    TokenManager.updateApptoken(response);
                    signUpAnon(responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse error) {
                    // A token error shows the Activity dialog, whose retry signs up again, or goes
                    // to the listener otherwise.
                    showTokenError(error, responseListener, new OkClickListener() {
                        @Override
                        public void clickOK() {
                            signUpAnon(responseListener);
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
     * Delegates with a null location, so the request carries no coordinates.
     */
    public void getFrontList(ResponseListener listener) {
        getFrontList(null, listener);
    }

    /**
     * Loads the list of frontends (City objects). Unlike the other calls, the user token is
     * optional, and location adds coordinates when given.
     */
    public void getFrontList(Location location, ResponseListener responseListener) {
        if (!TokenManager.isAppTokenExpired()) {
            ConfigAPI apiValue = ClientAPI.getRetrofitClient().create(ConfigAPI.class);
            UserToken userToken = Settings.getInstance().getUserToken();
            String request = "/frontends?appToken=" + Settings.getInstance().getAppToken().getAppToken();
            // The user token is appended only when Settings holds one, so this call also works
            // before sign-up.
            if (userToken != null) request += "&userToken=" + userToken.getUserToken();
            if (location != null) {
                // Coordinates are appended as Java prints doubles, for example longitude 37.6 and
                // latitude 55.7 give "&lon=37.6&lat=55.7".
                request += "&lon=" + location.getLongitude() + "&lat=" + location.getLatitude();
            }

            apiValue.getFrontendList(request).enqueue(new Callback<List<City>>() {
                @Override
                public void onResponse(Call<List<City>> call, Response<List<City>> response) {
                    Log_d(LOG_TAG, "onResponse getFrontList json" + response);
                    Log_d(LOG_TAG, "onResponse getFrontList json body "
                            + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));
                    // The city list, or the error, goes through ResponseConfigurator.
                    ResponseConfigurator.configureResponse(response, responseListener);
                }

                @Override
                public void onFailure(Call<List<City>> call, Throwable t) {
                    Log_d(LOG_TAG, "onResponse getFrontList onFailure  " + t);
                    // There is no repeat dialog, and the failure is reported directly.
                    responseListener.onFailure();
                }
            });
        } else {
            // An expired token is renewed on a new helper before the list is loaded.
            NetworkServiceHelper networkServiceHelper = new NetworkServiceHelper(context);
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    TokenManager.updateApptoken(response);
                    // The retry keeps the same location, including null, so coordinates survive
                    // the refresh.
                    getFrontList(location, responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse error) {
                    // A token error is retried from the Activity dialog with the same location, or
                    // passed to the listener otherwise.
                    showTokenError(error, responseListener, new OkClickListener() {
                        @Override
                        public void clickOK() {
                            getFrontList(location, responseListener);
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
     * Loads the comments of the order whose id Settings holds as the chosen order, within the
     * current city.
     */
    public void getComments(ResponseListener responseListener) {
        if (!TokenManager.isAppTokenExpired()) {
            CommentApi api = ClientAPI.getRetrofitClient().create(CommentApi.class);
            City city = Settings.getInstance().getCity();
            int cityID = -1;
            if (city != null) {
                cityID = city.getId();
            }
            // For city 5 and chosen order 7 the path is
            // "/frontends/5/orders/7/comments?userToken=U&appToken=A".
            api.getComments("/frontends/" + cityID + "/orders/" + Settings.getInstance().getChosenOrderId()
                    + "/comments?userToken=" + Settings.getInstance().getUserToken().getUserToken()
                    + "&appToken=" + Settings.getInstance().getAppToken().getAppToken()).enqueue(new Callback<List<OrderComment>>() {
                @Override
                public void onResponse(Call<List<OrderComment>> call, Response<List<OrderComment>> response) {
                    Log_d(LOG_TAG, "onResponse getComments json" + response);
                    Log_d(LOG_TAG, "onResponse getComments json body "
                            + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                    // The comments, or the error, are passed to the listener through
                    // ResponseConfigurator.
                    ResponseConfigurator.configureResponse(response, responseListener);

                }

                @Override
                public void onFailure(Call<List<OrderComment>> call, Throwable t) {
                    Log_d(LOG_TAG, "onResponse getComments onFailure  " + t);
                    try {
                        Dialoger.show(context, Settings.getLocalization().getErrors().getTitleTimeOut(),
                                Settings.getLocalization().getErrors().getMessageTimeOut(),
                                Settings.getLocalization().getErrors().getRepeatButton(),
                                Settings.getLocalization().getErrors().getCancelButton(), false, new OkClickListener() {
                                    @Override
                                    public void clickOK() {
                                        // Repeat reloads the comments of whichever order Settings
                                        // holds at that moment, not necessarily the order of the
                                        // first call.
                                        getComments(responseListener);
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    responseListener.onFailure();
                }
            });
        } else {
            // The comment list waits for a token refreshed on a separate helper.
            NetworkServiceHelper networkServiceHelper = new NetworkServiceHelper(context);
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    // After storing the token, getComments reruns and reads the chosen order id
                    // again.
                    TokenManager.updateApptoken(response);
                    getComments(responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse error) {
                    // The retry in the Activity dialog reruns getComments, and without an Activity
                    // the error goes to the listener.
                    showTokenError(error, responseListener, new OkClickListener() {
                        @Override
                        public void clickOK() {
                            getComments(responseListener);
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
     * Posts one comment to the chosen order. A transport failure shows no dialog and is reported
     * straight to the listener.
     */
    public void sendCommentToServer(final OrderComment orderComment, ResponseListener responseListener) {
        if (!TokenManager.isAppTokenExpired()) {
            CommentApi api = ClientAPI.getRetrofitClient().create(CommentApi.class);
            City city = Settings.getInstance().getCity();
            int cityID = -1;
            if (city != null) {
                cityID = city.getId();
            }
            // The comment text is trimmed before sending, so surrounding spaces and newlines are
            // dropped. getBody() must be non-null, because trim() is called on it before the
            // request is made.
            api.sendComment("/frontends/" + cityID + "/orders/" + Settings.getInstance().getChosenOrderId()
                            + "/comments?userToken=" + Settings.getInstance().getUserToken().getUserToken()
                            + "&appToken=" + Settings.getInstance().getAppToken().getAppToken(),
                    orderComment.getBody().trim()).enqueue(new Callback<CommentResponse>() {
                @Override
                public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                    Log_d(LOG_TAG, "onResponse sendCommentToServer json" + response);
                    Log_d(LOG_TAG, "onResponse sendCommentToServer json body "
                            + new GsonBuilder().setPrettyPrinting().create().toJson(response.body()));

                    // The server's CommentResponse, or the error, is passed on through
                    // ResponseConfigurator.
                    ResponseConfigurator.configureResponse(response, responseListener);
                }

                @Override
                public void onFailure(Call<CommentResponse> call, Throwable t) {
                    Log_d(LOG_TAG, "onResponse sendCommentToServer onFailure  " + t);
                    responseListener.onFailure();
                }
            });
        } else {
            // An expired token is refreshed on a new helper before the comment is sent.
            NetworkServiceHelper networkServiceHelper = new NetworkServiceHelper(context);
            networkServiceHelper.getAppToken(new ResponseListener() {
                @Override
                public void onSuccessfulResponse(Response response) {
                    TokenManager.updateApptoken(response);
                    // The same orderComment object is sent again after the token is stored, and
                    // its body is trimmed again.
                    sendCommentToServer(orderComment, responseListener);
                }

                @Override
                public void onErrorResponse(ErrorResponse error) {
                    // The retry re-sends the comment only through the Activity dialog.
                    showTokenError(error, responseListener, new OkClickListener() {
                        @Override
                        public void clickOK() {
                            sendCommentToServer(orderComment, responseListener);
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
     * Delegates to the static form with this helper's own context, which decides between dialog
     * and listener.
     */
    private void showTokenError(ErrorResponse error, ResponseListener responseListener, OkClickListener retry) {
        showTokenError(context, error, responseListener, retry);
    }

    /**
     * Shows the error dialog when context is an Activity. Any other context, such as the
     * application context of a shared instance, passes the error on to the listener.
     */
    static void showTokenError(Context context, ErrorResponse error, ResponseListener responseListener, OkClickListener retry) {
        if (context instanceof Activity) {
            // On the dialog path the error code and message go to Dialoger with retry as the OK
            // action. The listener hears nothing here unless the retry later produces another
            // result.
            Dialoger.showErrorResponseDialog((Activity) context, error.getCode(), error.getError(), retry);
        } else {
            responseListener.onErrorResponse(error);
        }
    }

    /**
     * Sends the message to LogMy.d under LOG_TAG and prefixes it with the class name, for example
     * "NetworkServiceHelper onResponse getNews json…".
     */
    private void Log_d(String tag, String msg) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + msg);
    }
}
