/*
 * Tests the city step through AppRun and the shared Settings singleton: a tapped city, cities
 * ordered by device location, the dialog for a shop with no cities, the retry after the profile
 * request fails, and changing city from the profile. Each test starts a fresh AppRun, some with a
 * public key that selects another shop on the server. Each then checks the chosen city through
 * Settings.getInstance().getCity().
 */
package demo.pixlpark.ru.ui.catalogue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.UserToken;
import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.category.CategoryFragment;
import demo.pixlpark.ru.ui.fragments.city.CityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Choosing a city: the list from /frontends, a tapped row, buttonДалее → profile, config → categories. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCityTest {

    @Test
    public void aTappedCityIsChosenAndItsCategoriesOpen() throws Exception {
        AppRun app = new AppRun();
        CityFragment city = app.untilScreen(CityFragment.class);
        RecyclerView list = city.requireView().findViewById(R.id.city_recycle);
        // chooseCity(2) picks the third row, so this waits until three rows are on screen; that
        // row's city is expected to be Казань.
        app.until("cities listed", () -> list.getChildCount() == 3);
        app.chooseCity(2);
        assertEquals("Казань", Settings.getInstance().getCity().getTitle());
    }

    @Test
    public void moreThanFourCitiesAskTheDeviceLocationAndTheNearestComesFirstChosen() throws Exception {
        // The coarse location permission is granted before AppRun starts, so the app's location
        // request is allowed from its first screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Every provider is enabled and given the same fix at 55.03, 82.92, so whichever provider
        // the app asks returns that location.
        for (String provider : locations.getAllProviders()) {
            Location here = new Location(provider); // Novosibirsk
            here.setLatitude(55.03);
            here.setLongitude(82.92);
            here.setTime(System.currentTimeMillis());
            shadowOf(locations).setProviderEnabled(provider, true);
            shadowOf(locations).simulateLocation(here);
        }
        AppRun app = new AppRun("network-public-key");
        CityFragment city = app.untilScreen(CityFragment.class);
        RecyclerView list = city.requireView().findViewById(R.id.city_recycle);
        // This shop lists five cities, more than the four in the test's name. Requiring more than
        // one child view makes sure at least two rows are bound before the first two titles are
        // read.
        app.until("cities listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5 && list.getChildCount() > 1);
        assertEquals(Arrays.asList("Новосибирск", "Омск"), Phone.titles(list, R.id.textViewTitle).subList(0, 2));
        // The nearest city is both listed first and already set in Settings, without any tap.
        assertEquals("Новосибирск", Settings.getInstance().getCity().getTitle());
    }

    @Test
    public void aShopWithoutCitiesShowsTheEmptyDialog() throws Exception {
        AppRun app = new AppRun("empty-public-key");
        app.until("the empty dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Нет доступных городов", message.getText().toString());
    }

    @Test
    public void aServerErrorOnConfirmShowsTheErrorDialogWhoseRetryRepeatsTheCall() throws Exception {
        AppRun app = new AppRun();
        CityFragment city = app.untilScreen(CityFragment.class);
        RecyclerView list = city.requireView().findViewById(R.id.city_recycle);
        app.until("cities listed", () -> list.getChildCount() == 3);
        UserToken expired = new UserToken();
        expired.setUserToken("expired");
        Settings.getInstance().setUserToken(expired); // the server no longer knows the session: /account/profile → 401
        city.requireView().findViewById(R.id.buttonДалее).performClick();
        app.until("the error dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The expected text is the localized message400 read from Settings, so the check follows
        // whatever localization is loaded.
        assertEquals(Settings.getLocalization().getErrors().getMessage400(), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView categories = app.untilScreen(CategoryFragment.class).requireView().findViewById(R.id.list);
        // After the positive button the flow continues to the categories, and three rows there
        // show that the repeated call got through.
        app.until("categories listed", () -> categories.getChildCount() == 3);
    }

    @Test
    public void theProfilesCityRowLeadsToAnotherCitysCategories() throws Exception {
        AppRun app = new AppRun();
        app.chooseCity(0);
        app.openProfile();
        // cityGroup is the profile's city row; clicking it returns to the city list, where
        // chooseCity(2) picks the city whose id must be 3.
        app.activity.findViewById(R.id.cityGroup).performClick();
        app.chooseCity(2);
        assertEquals(3, (int) Settings.getInstance().getCity().getId());
    }
}
