/*
 * Loads the configuration JSON into the Settings singleton and builds a themed inflater. It then
 * lists the compiled classes under target/classes and, for each abstract binding, calls its static
 * inflate(LayoutInflater) by reflection and checks its public view fields. Failures are collected
 * per class rather than stopping at the first one, so one run reports them all.
 */
package demo.pixlpark.ru.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.config.Configuration;

import demo.pixlpark.ru.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every checked-in binding class inflates its layout with the app theme and finds each of its views. The app's
 * custom views read the configuration's texts, so the stand-in server's configuration is loaded first, as the
 * start does.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflatesWithAllItsViews() throws Exception {
        // The JSON comes from the test classpath; a missing resource gives a null stream, and the
        // test fails before any layout is inflated.
        try (Reader config = new InputStreamReader(getClass().getResourceAsStream("/shopserver/data/config.json"), "UTF-8")) {
            Settings.getInstance().setConfiguration(new Gson().fromJson(config, Configuration.class));
        }
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_NoActionBar));
        File dir = new File("target/classes/demo/pixlpark/ru/databinding");
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            // Keeps names like SignInEmailIncludeBinding.class and skips
            // SignInEmailIncludeBindingImpl.class and inner classes such as Foo$1.class.
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("demo.pixlpark.ru.databinding." + name.replace(".class", ""));
            count++;
            try {
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(binding.getRoot());
                // getFields also returns inherited public fields; any non-static field of a View
                // type, such as mailIn, must be non-null.
                for (Field field : type.getFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                        assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                    }
                }
            } catch (Throwable e) {
                // Method.invoke wraps whatever inflate throws in InvocationTargetException, so its
                // cause is recorded; a failed assertNotNull has no cause and is recorded as it is.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(type.getSimpleName() + ": " + cause);
            }
        }
        // Pins the number of binding classes found, so adding or removing one fails here.
        assertEquals(87, count);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
