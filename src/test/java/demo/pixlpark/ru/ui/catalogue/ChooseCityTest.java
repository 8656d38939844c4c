package demo.pixlpark.ru.ui.catalogue;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.category.CategoryFragment;
import demo.pixlpark.ru.ui.fragments.city.CityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing a city: the list from /frontends, a tapped row, buttonДалее → profile, config → categories. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCityTest {

    @Test
    public void aTappedCityIsChosenAndItsCategoriesOpen() throws Exception {
        AppRun app = Phone.start();
        CityFragment city = app.untilScreen(CityFragment.class);
        RecyclerView list = city.requireView().findViewById(R.id.city_recycle);
        app.until("cities listed", () -> list.getChildCount() == 3);
        Phone.tapRow(app, list, 2);
        city.requireView().findViewById(R.id.buttonДалее).performClick();
        app.untilScreen(CategoryFragment.class);
        assertEquals("Казань", Settings.getInstance().getCity().getTitle());
    }
}
