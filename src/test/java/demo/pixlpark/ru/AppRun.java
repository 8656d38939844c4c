package demo.pixlpark.ru;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import demo.pixlpark.ru.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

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

    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    public final MainActivity activity = controller.setup().get();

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
