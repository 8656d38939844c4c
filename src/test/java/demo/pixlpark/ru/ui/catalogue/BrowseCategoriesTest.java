/*
 * Walks the catalogue through AppRun. The first test chooses the first city, reads the three group
 * titles, opens the third group, checks its two categories and goes back. The second uses another
 * public key, whose shop has no categories, and checks that the bottom navigation's store and cart
 * items become hidden. Titles are read from the rows on screen with Phone.titles.
 */
package demo.pixlpark.ru.ui.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.category.CategoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Browsing: /frontends/{city}/categories grouped by groupName, a group's own screen, back to the groups. */
@RunWith(RobolectricTestRunner.class)
public class BrowseCategoriesTest {

    @Test
    public void aGroupOpensItsCategoriesAndBackReturnsToTheGroups() throws Exception {
        AppRun app = new AppRun();
        CategoryFragment top = app.chooseCity(0);
        RecyclerView list = top.requireView().findViewById(R.id.list);
        // Waiting on child views rather than adapter items makes sure the rows are laid out before
        // Phone.titles reads them.
        app.until("groups listed", () -> list.getChildCount() == 3);
        assertEquals(Arrays.asList("Фотографии", "Документы", "Интерьерная печать"), Phone.titles(list, R.id.textViewНазвание));
        // The cart's prices are already in the shared Settings singleton once the groups show,
        // without opening the cart.
        assertNotNull("the cart is loaded on the way", Settings.getInstance().getPrices());

        app.tapRow(list, 2);
        CategoryFragment group = (CategoryFragment) app.screen();
        RecyclerView members = group.requireView().findViewById(R.id.list);
        app.until("the group's categories", () -> group != top && members.getChildCount() == 2);
        assertEquals(Arrays.asList("Холсты", "Постеры"), Phone.titles(members, R.id.textViewНазвание));

        app.activity.onBackPressed();
        app.until("back to the groups", () -> {
            // The list is looked up again on each check, because after going back the fragment on
            // screen may be a different instance from both group and top.
            RecyclerView shown = app.screen().requireView().findViewById(R.id.list);
            return Phone.titles(shown, R.id.textViewНазвание).equals(Arrays.asList("Фотографии", "Документы", "Интерьерная печать"));
        });
    }

    @Test
    public void aCityWithoutCategoriesHidesTheStoreAndCartItems() throws Exception {
        AppRun app = new AppRun("network-public-key"); // a shop whose catalogue is empty
        app.chooseCity(0);
        Menu menu = ((BottomNavigationView) app.activity.findViewById(R.id.navigation)).getMenu();
        app.until("store and cart hidden", () -> !menu.findItem(R.id.shop).isVisible() && !menu.findItem(R.id.shopping_cart).isVisible());
    }
}
