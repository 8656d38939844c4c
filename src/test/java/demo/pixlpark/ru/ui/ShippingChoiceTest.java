/*
 * Covers choosing a shipping at checkout. openShippings reaches the shippings screen through
 * checkout's choose-another button. The tests then pick a pickup point from the list, from a map
 * placemark, or through a transport company's country and state pickers. assertShownAtCheckout
 * checks both the title on the checkout form and the id kept in Settings. Opened from the bottom
 * menu, the screen shows shippings without choosing one, and two recreations of the activity each
 * bring back the categories. page() waits for a pager page of the asked type that is resumed and
 * shown, while row() and pick() find entries by their visible text.
 */
package demo.pixlpark.ru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.yandex.mapkit.map.PlacemarkMapObject;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.shipping.Shipping;
import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.category.CategoryFragment;
import demo.pixlpark.ru.ui.fragments.order_forming.OrderFormingFragment;
import demo.pixlpark.ru.ui.fragments.shippings.ShippingsFragment;
import demo.pixlpark.ru.ui.fragments.shippings.companies.ShippingFragment;
import demo.pixlpark.ru.ui.fragments.shippings.companies.ShippingView;
import demo.pixlpark.ru.ui.fragments.shippings.maps.yandex.YandexMapFragment;
import demo.pixlpark.ru.ui.fragments.shippings.transport.TransportCompaniesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** "Choose another" at checkout opens the shippings; each kind of choice returns to checkout with it. */
@RunWith(RobolectricTestRunner.class)
public class ShippingChoiceTest {

    @Test
    public void pickupPointFromTheList() throws Exception {
        AppRun app = new AppRun();
        ShippingsFragment shippings = openShippings(app);
        View row = row(app, page(app, shippings, ShippingFragment.class), "Фотолаб на Арбате");
        row.performClick();
        // 12 is the id expected for this point; the map test looks it up by the same id.
        assertShownAtCheckout(app, 12, "Фотолаб на Арбате");
    }

    @Test
    public void pickupPointOnTheMap() throws Exception {
        AppRun app = new AppRun();
        ShippingsFragment shippings = openShippings(app);
        row(app, page(app, shippings, ShippingFragment.class), "Фотолаб на Тверской").findViewById(R.id.map_container).performClick();
        YandexMapFragment map = page(app, shippings, YandexMapFragment.class);
        // Both pickup points are expected to have a placemark.
        app.until("placemarks", () -> map.getPlacemarkMapObjectList().size() == 2);
        PlacemarkMapObject arbat = null;
        for (PlacemarkMapObject p : map.getPlacemarkMapObjectList()) {
            // The placemark for id 12 is found through the Shipping kept as its user data.
            if (((Shipping) p.getUserData()).getId() == 12) arbat = p;
        }
        ShippingView card = map.requireView().findViewById(R.id.shippingView);
        TextView title = card.findViewById(R.id.address);
        // Up to ten taps. Each tap either zooms a cluster or fills the card, and the loop stops
        // once the card shows the wanted title.
        for (int i = 0; i < 10 && !"Фотолаб на Арбате".equals(title.getText().toString()); i++) {
            arbat.tap();   // a cluster takes the tap and zooms in until the point stands alone
            app.until("", () -> true);
        }
        assertEquals("Фотолаб на Арбате", title.getText().toString());
        // The card's own choose button makes the choice and leads back to checkout.
        card.chooseShippingBtn.performClick();
        assertShownAtCheckout(app, 12, "Фотолаб на Арбате");
    }

    @Test
    public void transportCompanyPointByCountryStateAndCity() throws Exception {
        AppRun app = new AppRun();
        ShippingsFragment shippings = openShippings(app);
        TabLayout tabs = shippings.requireView().findViewById(R.id.shippings_tl);
        // Two tabs are expected, with the transport companies on tab 1.
        app.until("tabs", () -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        TransportCompaniesFragment transport = page(app, shippings, TransportCompaniesFragment.class);
        View v = transport.requireView();
        // A picker becomes clickable only once its entries are loaded, so each pick waits for that
        // first.
        app.until("countries", () -> v.findViewById(R.id.country_ll).isClickable());
        pick(app, v, R.id.country_ll, "Россия");
        app.until("states", () -> v.findViewById(R.id.state_ll).isClickable());
        pick(app, v, R.id.state_ll, "Московская область");
        RecyclerView points = v.findViewById(R.id.transport_shipping_rv);
        // Both the adapter count and the laid-out children are checked, so child 0 exists when it
        // is clicked.
        app.until("pickup points", () -> points.getAdapter().getItemCount() == 1 && points.getChildCount() == 1);
        points.getChildAt(0).findViewById(R.id.ShippingView).performClick();
        assertShownAtCheckout(app, 1401, "ПВЗ Подольск");

        // the shippings opened again list the point chosen before
        app.untilScreen(OrderFormingFragment.class).requireView().findViewById(R.id.chooseAnotherButton).performClick();
        ShippingsFragment again = app.untilScreen(ShippingsFragment.class);
        // page() accepts only a shown page, so this passes only if the reopened shippings open on
        // the transport page.
        RecyclerView shown = page(app, again, TransportCompaniesFragment.class).requireView().findViewById(R.id.transport_shipping_rv);
        // The condition is already true; the call lets app.until do its own processing so the list
        // is laid out before it is read.
        app.until("", () -> true);
        assertEquals(1, shown.getAdapter().getItemCount());
        assertEquals("ПВЗ Подольск", ((TextView) shown.getChildAt(0).findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void shippingsFromTheBottomMenuAreShownButNotChosen() throws Exception {
        AppRun app = new AppRun();
        app.chooseCity(0);
        // Kept so the chosen shipping can be compared by identity after the click.
        Shipping before = Settings.getInstance().getChosenShipping();
        app.bottomItem(3).performClick();
        ShippingsFragment shippings = app.untilScreen(ShippingsFragment.class);
        ShippingView row = (ShippingView) row(app, page(app, shippings, ShippingFragment.class), "Фотолаб на Арбате");
        // Rows on the screen opened from the menu carry no visible choose button.
        assertFalse(row.chooseShippingBtn.isShown());
        row.performClick();
        app.until("", () -> true);
        // assertSame checks that the same screen and the very same chosen-shipping object remain,
        // so the click chose nothing.
        assertSame(shippings, app.screen());
        assertSame(before, Settings.getInstance().getChosenShipping());
    }

    @Test
    public void theActivityIsRecreatedWhileTheShippingsListOrMapIsShown() {
        AppRun app = new AppRun();
        app.chooseCity(0);
        app.bottomItem(3).performClick();
        page(app, app.untilScreen(ShippingsFragment.class), ShippingFragment.class);
        MainActivity recreated = app.controller.recreate().get();      // the list and transport pages made again by the framework
        FragmentManager screens = recreated.getSupportFragmentManager();
        // After recreation the container shows the categories again, not the shippings.
        app.until("the categories again", () -> screens.findFragmentById(R.id.fragment_container) instanceof CategoryFragment);
        ((ViewGroup) recreated.bottomNavigationView.getChildAt(0)).getChildAt(3).performClick();
        app.until("the shippings again", () -> screens.findFragmentById(R.id.fragment_container) instanceof ShippingsFragment);
        ShippingsFragment shippings = (ShippingsFragment) screens.findFragmentById(R.id.fragment_container);
        page(app, shippings, ShippingFragment.class);
        // The maps menu item switches the shippings to the map page.
        shadowOf(recreated).clickMenuItem(R.id.maps);
        page(app, shippings, YandexMapFragment.class);
        recreated = app.controller.recreate().get();                    // the map page made again by the framework
        FragmentManager again = recreated.getSupportFragmentManager();
        app.until("the categories again", () -> again.findFragmentById(R.id.fragment_container) instanceof CategoryFragment);
    }

    private static ShippingsFragment openShippings(AppRun app) throws Exception {
        View form = CheckoutTest.openCheckout(app, 10).requireView();
        View another = form.findViewById(R.id.chooseAnotherButton);
        // Waiting for a chosen shipping and a shown button makes sure checkout has loaded its
        // shippings before the click.
        app.until("shippings at checkout", () -> Settings.getInstance().getChosenShipping() != null && another.isShown());
        another.performClick();
        return app.untilScreen(ShippingsFragment.class);
    }

    /** The pager's page of this type once it is on screen. */
    private static <T extends Fragment> T page(AppRun app, ShippingsFragment shippings, Class<T> type) {
        // The one-element array lets the lambda store its find. Each check rescans the pages and
        // keeps the last match.
        Fragment[] found = new Fragment[1];
        app.until(type.getSimpleName(), () -> {
            for (Fragment f : shippings.getChildFragmentManager().getFragments()) {
                // isResumed and a shown view leave out pager pages that exist but are off screen.
                if (type.isInstance(f) && f.isResumed() && f.getView() != null && f.getView().isShown()) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static View row(AppRun app, ShippingFragment list, String title) {
        RecyclerView rows = list.requireView().findViewById(R.id.shipping_recycle);
        View[] found = new View[1];
        app.until("row " + title, () -> {
            // Only attached children are scanned, so the wanted row has to be laid out on screen.
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i).findViewById(R.id.ShippingView);
                if (title.equals(((TextView) row.findViewById(R.id.address)).getText().toString())) found[0] = row;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens a location picker and taps the entry in its bottom sheet. */
    private static void pick(AppRun app, View transport, int picker, String entry) {
        transport.findViewById(picker).performClick();
        app.until("", () -> true);
        // The picker opens as a dialog, so its list is read from the latest dialog.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.transport_rv);
        app.until("entry " + entry, () -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = list.getChildAt(i).findViewById(R.id.transport_item_tv);
            // Every entry with this text is clicked; if none matches, nothing is clicked and a
            // later wait fails.
            if (entry.equals(item.getText().toString())) item.performClick();
        }
    }

    private static void assertShownAtCheckout(AppRun app, int id, String title) {
        View form = app.untilScreen(OrderFormingFragment.class).requireView();
        ShippingView shown = form.findViewById(R.id.order_forming_shipping_sv);
        TextView shownTitle = shown.findViewById(R.id.address);
        app.until("shipping shown at checkout", () -> shown.isShown() && title.equals(shownTitle.getText().toString()));
        // getId's result is cast to int before being compared with the expected id.
        assertEquals(id, (int) Settings.getInstance().getChosenShipping().getId());
    }
}
