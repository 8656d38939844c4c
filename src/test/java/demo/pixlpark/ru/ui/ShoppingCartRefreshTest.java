package demo.pixlpark.ru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.Shopper;
import demo.pixlpark.ru.ui.fragments.shopping_cart.ShoppingCartFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

/** The cart: pulling the list down reloads the cart from the server; over the minimum the checkout comes back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShoppingCartRefreshTest {

    @After
    public void drawLikeBefore() {
        ShadowView.setUseRealDrawTraversals(false);
    }

    @Test
    public void pullingTheListDownShowsWhatTheServerHasNow() throws Exception {
        // The spinner starts the reload when its view animation ends in a drawn frame, as on a phone;
        // Robolectric draws frames (and so ends view animations) only when asked to.
        ShadowView.setUseRealDrawTraversals(true);
        AppRun app = new AppRun();
        app.chooseCity(0);
        Shopper.ofApp().addPrints(1, 4);   // in the city chosen, Moscow
        app.bottomItem(1).performClick();
        View cart = app.untilScreen(ShoppingCartFragment.class).requireView();
        TextView total = cart.findViewById(R.id.textViewИтого);
        Button checkout = cart.findViewById(R.id.buttonОформить);
        app.until("cart shown below the minimum", () -> total.getText().toString().equals("60.00 ₽") && !checkout.isEnabled());

        Shopper.ofApp().addPrints(1, 7);   // the same prints added elsewhere: the server merges them into the item
        RecyclerView list = cart.findViewById(R.id.recyclerView1);
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 1000; y += 30) list.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 1000, 0));
        app.until("the merged item's total", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return total.getText().toString().equals("165.00 ₽");
        });
        assertTrue(checkout.isEnabled());
        assertEquals(Settings.getLocalization().getCart().getOkButton(), checkout.getText().toString());
    }
}
