/*
 * Drives a fresh AppRun to the CityFragment screen and waits until its city list's adapter holds
 * three items, then prints the reached screen's class name and what app.snapshot returns for
 * "start".
 */
package demo.pixlpark.ru.ui;

import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.city.CityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: MainActivity → BlankFragment's chain against the stand-in server → the first screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void firstStartReachesTheCityList() throws Exception {
        AppRun app = new AppRun();
        CityFragment city = app.untilScreen(CityFragment.class);
        RecyclerView list = city.requireView().findViewById(R.id.city_recycle);
        // The null check covers the time before the fragment sets an adapter, and counting adapter
        // items rather than child views does not depend on the rows being laid out yet.
        app.until("cities listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        System.out.println("Screen reached: " + app.screen().getClass().getSimpleName()
                + ", window drawn to " + app.snapshot("start"));
    }
}
