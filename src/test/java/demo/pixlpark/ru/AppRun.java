package demo.pixlpark.ru;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;

import demo.pixlpark.mylibrary.network.ApiSite;
import demo.pixlpark.mylibrary.network.ClientAPI;
import demo.pixlpark.ru.ui.MainActivity;
import demo.pixlpark.ru.ui.fragments.category.CategoryFragment;
import demo.pixlpark.ru.ui.fragments.city.CityFragment;
import demo.pixlpark.ru.ui.fragments.profile.UserProfileFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import shopserver.ShopServer;

/**
 * Runs the app as a phone would: the stand-in shop server on a loopback port, the app's server setting
 * (shop.server.url) pointed at it, MainActivity launched in Robolectric and its main looper turned until
 * the screen asked for is shown.
 */
public class AppRun {
    public static final ShopServer server = new ShopServer();

    static {
        try {
            server.start(0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.setProperty("shop.server.url", server.getBaseUrl());
    }

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    public AppRun() {
        this(ClientAPI.DEFAULT_PUBLIC_KEY);
    }

    /** A start of the app built for the shop of this public key. */
    public AppRun(String publicKey) {
        settle();
        startProcess();
        ClientAPI.setBaseUrl(ApiSite.PRODUCTION.getUrl());
        ClientAPI.setPublicKey(publicKey);
        controller = Robolectric.buildActivity(MainActivity.class);
        activity = controller.setup().get();
    }

    /**
     * What the phone does before the app's first activity, and Robolectric does not: the process is named after
     * the package (WorkManager schedules only in the app's main process) and the manifest's content providers
     * start, highest initOrder first (FirebaseInitProvider, androidx.startup's WorkManager initializer). The
     * libraries' statics left by an earlier run in this JVM are cleared first, as a new process would have them.
     */
    private static void startProcess() {
        try {
            Application app = RuntimeEnvironment.getApplication();
            ShadowApplication.setProcessName(app.getPackageName());
            app.getApplicationInfo().processName = app.getPackageName();
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
            process.processName = app.getPackageName();
            process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
            FirebaseApp.clearInstancesForTest();
            WorkManagerImpl.setDelegate(null);
            clear(WorkManagerImpl.class, "sDefaultInstance");
            clear(AppInitializer.class, "sInstance");
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> -p.initOrder));
            for (ProviderInfo p : providers) {
                Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Robolectric keeps one JVM for all tests, where a phone would have ended the earlier run's process: its calls
     * still in flight are let land before this run starts. What they do to the earlier run's views is no
     * concern of this run.
     */
    private static void settle() {
        try {
            Field client = ClientAPI.class.getDeclaredField("okHttpClient");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
            long end = System.currentTimeMillis() + 5_000;
            int quiet = 0;
            while (quiet < 5 && System.currentTimeMillis() < end) {
                try {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                } catch (RuntimeException earlierRun) {
                    // the earlier run's screens are gone
                }
                Thread.sleep(20);
                quiet = calls.runningCallsCount() > 0 ? 0 : quiet + 1;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void clear(Class<?> type, String staticField) throws Exception {
        Field field = type.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Turns the main looper until the condition holds; fails after 20 s. */
    public void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screen: " + screen());
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public <T extends Fragment> T untilScreen(Class<T> type) {
        until(type.getSimpleName(), () -> type.isInstance(screen()));
        return type.cast(screen());
    }

    /**
     * From the city list: the row at this position, buttonДалее; returns the categories screen once the
     * categories came (so no answer of this run reaches a later one).
     */
    public CategoryFragment chooseCity(int row) {
        CityFragment city = untilScreen(CityFragment.class);
        tapRow(city.requireView().findViewById(R.id.city_recycle), row);
        city.requireView().findViewById(R.id.buttonДалее).performClick();
        CategoryFragment categories = untilScreen(CategoryFragment.class);
        RecyclerView shown = categories.requireView().findViewById(R.id.list);
        Menu bottom = activity.bottomNavigationView.getMenu();
        until("the categories answered", () -> shown.getAdapter() != null || !bottom.findItem(R.id.shop).isVisible());
        return categories;
    }

    /** The bottom menu's item view at this index. */
    public View bottomItem(int index) {
        return ((ViewGroup) activity.bottomNavigationView.getChildAt(0)).getChildAt(index);
    }

    /** The bottom menu's last item (the profile, added last); returns the profile screen. */
    public UserProfileFragment openProfile() {
        bottomItem(activity.bottomNavigationView.getMenu().size() - 1).performClick();
        return untilScreen(UserProfileFragment.class);
    }

    /** Taps the list's row at this position once the list shows it. */
    public void tapRow(RecyclerView list, int position) {
        until("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        until("tap", () -> true);
    }

    /** A call straight to the stand-in server (a test's setup or check); fails unless it answers 200. */
    public static String call(String method, String path, String contentType, byte[] body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        boolean ok = c.getResponseCode() == 200;
        try (InputStream in = ok ? c.getInputStream() : c.getErrorStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!ok) throw new AssertionError(method + " " + path + " -> " + c.getResponseCode() + ": " + text);
            return text;
        }
    }

    /** Writes a PNG of the window (Robolectric's native graphics draw the views). */
    public File snapshot(String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
