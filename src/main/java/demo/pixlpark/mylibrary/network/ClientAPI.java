package demo.pixlpark.mylibrary.network;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the server address and public key and builds the Retrofit client every API call uses.
 */
public class ClientAPI {

    public static final String DEFAULT_PUBLIC_KEY = "demo-public-key";
    public static final String TEST_PUBLIC_KEY = "test-public-key";

    private static final List<PublicKey> API_KEYS = Arrays.asList(
            new PublicKey("Demo", DEFAULT_PUBLIC_KEY),
            new PublicKey("Test", TEST_PUBLIC_KEY));

    private static final OkHttpClient okHttpClient = new OkHttpClient();

    private static String baseUrl = ApiSite.PRODUCTION.getUrl();
    private static String publicKey = DEFAULT_PUBLIC_KEY;
    private static Retrofit retrofit;

    /**
     * The client is built on first use and again after the base url changes. Callbacks run on the
     * main thread, as the callers' views expect.
     */
    public static synchronized Retrofit getRetrofitClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static synchronized String getBaseUrl() {
        return baseUrl;
    }

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        retrofit = null;
    }

    public static synchronized String getPublicKey() {
        return publicKey;
    }

    public static synchronized void setPublicKey(String key) {
        publicKey = key;
    }

    public static List<ApiSite> getApiSitesList() {
        return Arrays.asList(ApiSite.values());
    }

    public static List<PublicKey> getApiKeysList() {
        return API_KEYS;
    }
}
