/*
 * Drives the app under Robolectric through the shipping choice that the test shop shows right
 * after a city is picked. The tests check the company rows, their expanded or hidden state, and
 * the screen that a chosen pickup point leads to. chooseTver taps the Тверь row and the next
 * button, and page finds the list page that is currently shown among ShippingsFragment's child
 * fragments. companies waits for the rows, and expanded reads each row's points container. Every
 * helper reads views only after an app.until condition on them has held, because fragments,
 * adapters and rows appear some time after the click that asks for them.
 */
package demo.pixlpark.ru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.network.ClientAPI;
import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.category.CategoryFragment;
import demo.pixlpark.ru.ui.fragments.city.CityFragment;
import demo.pixlpark.ru.ui.fragments.shippings.ShippingsFragment;
import demo.pixlpark.ru.ui.fragments.shippings.companies.CompanyView;
import demo.pixlpark.ru.ui.fragments.shippings.companies.ShippingFragment;
import demo.pixlpark.ru.ui.fragments.shippings.transport.TransportCompaniesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shipping choice in the test shop (test-public-key), whose config asks for the shipping first and whose city
 * Тверь has pickup points of two companies.
 */
@RunWith(RobolectricTestRunner.class)
public class ShippingFirstTest {

    @Test
    public void theCityOpensTheShippingChoiceAndAChosenPointLeadsToTheCategories() {
        AppRun app = new AppRun(ClientAPI.TEST_PUBLIC_KEY);
        ShippingsFragment shippings = chooseTver(app);
        assertEquals("Тверь", Settings.getInstance().getCity().getTitle());
        // page waits for the list page, then companies waits until exactly two rows are bound, one
        // for each company that Тверь has.
        RecyclerView rows = companies(app, page(app, shippings));
        // Both companies start collapsed; expanded gives one flag per adapter position, from top
        // to bottom.
        assertEquals(Arrays.asList(false, false), expanded(app, rows));
        CompanyView kadr = company(rows, "Фотоцентр «Кадр»");
        // Tapping the head of the Кадр row should put its point rows into companiesContainer,
        // which the loop below searches.
        kadr.findViewById(R.id.company_head).performClick();
        ViewGroup points = kadr.findViewById(R.id.companiesContainer);
        // Every child is checked rather than stopping at the first match, and a child without an
        // address view is skipped by the null check.
        for (int i = 0; i < points.getChildCount(); i++) {
            TextView title = points.getChildAt(i).findViewById(R.id.address);
            if (title != null && "Кадр на Тверском проспекте".contentEquals(title.getText())) points.getChildAt(i).performClick();
        }
        RecyclerView categories = app.untilScreen(CategoryFragment.class).requireView().findViewById(R.id.list);
        Menu bottom = ((BottomNavigationView) app.activity.findViewById(R.id.navigation)).getMenu();
        // The wait ends either when the category list gets an adapter or when the shop item of the
        // bottom menu is hidden, so the test holds whichever of the two the categories answer
        // leads to.
        app.until("the categories answered", () -> categories.getAdapter() != null || !bottom.findItem(R.id.shop).isVisible());
        // The chosen shipping must now be the clicked point (id 213 in the test shop), and the
        // city must still be Тверь (id 21).
        assertEquals(213, (int) Settings.getInstance().getChosenShipping().getId());
        assertEquals(21, (int) Settings.getInstance().getCity().getId());
    }

    @Test
    public void expandAllAndHideAllActOnTheCompaniesShownAlsoAfterTheListIsRebuilt() {
        AppRun app = new AppRun(ClientAPI.TEST_PUBLIC_KEY);
        ShippingsFragment shippings = chooseTver(app);
        ShippingFragment list = page(app, shippings);
        RecyclerView rows = companies(app, list);
        // The expand_all item is on the activity's options menu while the list page is shown, and
        // it is clicked through the shadow activity as a user would click it.
        assertTrue(shadowOf(app.activity).getOptionsMenu().findItem(R.id.expand_all).isVisible());
        shadowOf(app.activity).clickMenuItem(R.id.expand_all);
        assertEquals(Arrays.asList(true, true), expanded(app, rows));
        shadowOf(app.activity).clickMenuItem(R.id.hide_all);
        assertEquals(Arrays.asList(false, false), expanded(app, rows));

        shadowOf(app.activity).clickMenuItem(R.id.maps);              // the map page, then a new list page
        // page returns null once no list page is resumed and shown, which is how the switch to the
        // map page is detected.
        app.until("the map shown", () -> page(shippings, ShippingFragment.class) == null);
        shadowOf(app.activity).clickMenuItem(R.id.shippings_list);
        ShippingFragment rebuilt = page(app, shippings);
        // The list page must be a new fragment, so the expand_all that follows has to act on the
        // companies of this page and not on those of the page it replaced.
        assertNotSame(list, rebuilt);
        RecyclerView shown = companies(app, rebuilt);
        shadowOf(app.activity).clickMenuItem(R.id.expand_all);
        assertEquals(Arrays.asList(true, true), expanded(app, shown));
    }

    @Test
    public void theCompaniesAreListedAgainAfterTheTransportTabAndBack() {
        AppRun app = new AppRun();          // the demo shop's Moscow: pickup points of one company and a transport company
        app.chooseCity(0);
        // Setting the first-shipping flag on the loaded configuration makes the demo shop ask for
        // the shipping, as the test shop's config does.
        Settings.getInstance().getConfiguration().setFirstSelectShipping(true);
        app.bottomItem(3).performClick();
        ShippingsFragment shippings = app.untilScreen(ShippingsFragment.class);
        TabLayout tabs = shippings.requireView().findViewById(R.id.shippings_tl);
        // Two tabs are expected: the pickup list and the transport companies page.
        app.until("tabs", () -> tabs.getTabCount() == 2);
        RecyclerView rows = page(app, shippings).requireView().findViewById(R.id.shipping_recycle);
        // Only one row is expected, because Moscow has pickup points of one company.
        app.until("the company", () -> rows.getAdapter() != null && rows.getChildCount() == 1);
        tabs.getTabAt(1).select();
        app.until("the transport page", () -> page(shippings, TransportCompaniesFragment.class) != null);
        tabs.getTabAt(0).select();
        // The list page is looked up again after the return, because the one found before the tab
        // switch may no longer be the page on screen.
        RecyclerView shown = page(app, shippings).requireView().findViewById(R.id.shipping_recycle);
        app.until("", () -> true);
        // The company must still be in the adapter after the round trip through the transport tab.
        assertEquals(1, shown.getAdapter().getItemCount());
    }

    /** The city list: the row of Тверь, then buttonДалее. */
    private static ShippingsFragment chooseTver(AppRun app) {
        CityFragment city = app.untilScreen(CityFragment.class);
        RecyclerView list = city.requireView().findViewById(R.id.city_recycle);
        // The list must hold exactly two bound rows; if none of them is titled Тверь, nothing is
        // clicked but the next button is still pressed.
        app.until("two cities", () -> list.getChildCount() == 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Тверь".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.textViewTitle)).getText())) list.getChildAt(i).performClick();
        }
        city.requireView().findViewById(R.id.buttonДалее).performClick();
        return app.untilScreen(ShippingsFragment.class);
    }

    /** The pager's list page once it is on screen. */
    private static ShippingFragment page(AppRun app, ShippingsFragment shippings) {
        app.until("the list page", () -> page(shippings, ShippingFragment.class) != null);
        return page(shippings, ShippingFragment.class);
    }

    /**
     * A fragment counts only if it is resumed and its view exists and is shown, because the pager
     * can keep pages that are off screen or replaced in the manager. The first match in
     * getFragments order is returned, and null if there is none.
     */
    private static <T extends Fragment> T page(ShippingsFragment shippings, Class<T> type) {
        for (Fragment f : shippings.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null && f.getView().isShown()) return type.cast(f);
        }
        return null;
    }

    /** The list's rows once both companies are shown. */
    private static RecyclerView companies(AppRun app, ShippingFragment list) {
        RecyclerView rows = list.requireView().findViewById(R.id.shipping_recycle);
        // Both an adapter and exactly two laid-out children are required, so a half-bound list
        // does not pass.
        app.until("two companies", () -> rows.getAdapter() != null && rows.getChildCount() == 2);
        return rows;
    }

    private static CompanyView company(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only rows that are currently laid out are searched; if no row shows that name, an
            // AssertionError names the company.
            CompanyView c = rows.getChildAt(i).findViewById(R.id.companyId);
            if (name.contentEquals(((TextView) c.findViewById(R.id.companyName)).getText())) return c;
        }
        throw new AssertionError("no company " + name);
    }

    /** Whether each company's points are shown, top to bottom (scrolling each into view). */
    private static List<Boolean> expanded(AppRun app, RecyclerView rows) {
        // The condition is true from the start, so this call is made only for what until does
        // before returning, ahead of reading the adapter.
        app.until("", () -> true);
        List<Boolean> shown = new ArrayList<>();
        for (int pos = 0; pos < rows.getAdapter().getItemCount(); pos++) {
            // A RecyclerView keeps view holders only for rows on screen, so each position is
            // scrolled into view and awaited before its holder is read.
            rows.scrollToPosition(pos);
            int p = pos;
            app.until("row " + pos, () -> rows.findViewHolderForAdapterPosition(p) != null);
            CompanyView c = rows.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.companyId);
            shown.add(c.findViewById(R.id.companiesContainer).getVisibility() == View.VISIBLE);
        }
        // Scrolling back to the top leaves the list as callers like company expect to find it,
        // with the first rows laid out.
        rows.scrollToPosition(0);
        return shown;
    }
}
