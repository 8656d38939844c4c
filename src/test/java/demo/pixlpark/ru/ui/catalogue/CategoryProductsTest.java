/*
 * Tests a category's product list and two price helpers. openCanvases goes from the first city to
 * the third group's first category and returns its ProductFragment. expireSession puts an unknown
 * user token into the shared Settings singleton so that later server calls fail. The error and
 * cache tests use this to tell a request from a cached list. The last two tests call
 * Product.getPrice and DecimalFormatter.format directly, without the app.
 */
package demo.pixlpark.ru.ui.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.UserToken;
import demo.pixlpark.mylibrary.models.products.Product;
import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.category.CategoryFragment;
import demo.pixlpark.ru.ui.fragments.documents.DocumentFragment;
import demo.pixlpark.ru.ui.fragments.photos.PhotoFragment;
import demo.pixlpark.ru.ui.fragments.products.ProductFragment;
import demo.pixlpark.ru.utils.DecimalFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Collections;

/** A category's products: /categories/{id}, the attribute filter, a tapped product opens its editor. */
@RunWith(RobolectricTestRunner.class)
public class CategoryProductsTest {

    @Test
    public void aFilteredPhotoProductAndADocumentProductOpenTheirEditors() throws Exception {
        AppRun app = new AppRun();
        ProductFragment canvases = openCanvases(app);
        RecyclerView products = canvases.requireView().findViewById(R.id.list);
        app.until("canvases listed", () -> products.getChildCount() == 3);
        // Phone.withText searches the attribute container for the view whose text is exactly
        // "Нет"; clicking it must narrow the three canvases to one row.
        Phone.withText(canvases.requireView().findViewById(R.id.atrrContainer), "Нет").performClick();
        app.until("filtered", () -> products.getChildCount() == 1);
        assertEquals(Collections.singletonList("Размер: 40×60"), Phone.titles(products, R.id.textViewНазвание));
        app.tapRow(products, 0);
        app.untilScreen(PhotoFragment.class);
        // The opened product reaches the editor through Settings.getProductTmp, so its id shows
        // which row was tapped.
        assertEquals(303, (int) Settings.getInstance().getProductTmp().getId());

        app.activity.findViewById(R.id.shop).performClick(); // the store item reopens the last group
        CategoryFragment again = app.untilScreen(CategoryFragment.class);
        RecyclerView groupsAgain = again.requireView().findViewById(R.id.list);
        app.until("the group", () -> Phone.titles(groupsAgain, R.id.textViewНазвание).contains("Холсты"));
        app.activity.onBackPressed();
        app.until("groups listed", () -> Phone.titles(groupsAgain, R.id.textViewНазвание).contains("Документы"));
        // The group's position is found by its title rather than fixed, because the list on screen
        // after the store item is reread from the screen.
        app.tapRow(groupsAgain, Phone.titles(groupsAgain, R.id.textViewНазвание).indexOf("Документы"));
        ProductFragment documents = app.untilScreen(ProductFragment.class);
        RecyclerView documentProducts = documents.requireView().findViewById(R.id.list);
        app.until("documents listed", () -> documentProducts.getChildCount() == 1);
        app.tapRow(documentProducts, 0);
        app.untilScreen(DocumentFragment.class);
        assertEquals(201, (int) Settings.getInstance().getProductTmp().getId());
    }

    /** From the start to the products of the group's first category (Холсты). */
    private static ProductFragment openCanvases(AppRun app) {
        CategoryFragment top = app.chooseCity(0);
        RecyclerView groups = top.requireView().findViewById(R.id.list);
        app.until("groups listed", () -> groups.getChildCount() == 3);
        app.tapRow(groups, 2);
        // The list is read from app.screen() right after tapping the group, so this relies on the
        // group's screen being the one shown by then.
        app.tapRow(app.screen().requireView().findViewById(R.id.list), 0);
        return app.untilScreen(ProductFragment.class);
    }

    private static void expireSession() { // the server no longer knows the user token: its calls answer 401
        UserToken expired = new UserToken();
        expired.setUserToken("expired");
        Settings.getInstance().setUserToken(expired);
    }

    @Test
    public void aServerErrorShowsTheErrorDialogWhoseRetryLoadsTheProducts() throws Exception {
        AppRun app = new AppRun();
        CategoryFragment top = app.chooseCity(0);
        RecyclerView groups = top.requireView().findViewById(R.id.list);
        app.until("groups listed", () -> groups.getChildCount() == 3);
        // The token is expired only after the groups have loaded, so the request for the tapped
        // group's products is the one that fails.
        expireSession();
        app.tapRow(groups, 1);
        ProductFragment documents = app.untilScreen(ProductFragment.class);
        app.until("the error dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView products = documents.requireView().findViewById(R.id.list);
        // A single document row after the positive button shows that the retry loaded the
        // products.
        app.until("documents listed", () -> products.getChildCount() == 1);
    }

    @Test
    public void aCategoryAlreadyLoadedIsShownFromItsCacheWithoutAskingTheServer() throws Exception {
        AppRun app = new AppRun();
        ProductFragment canvases = openCanvases(app);
        RecyclerView products = canvases.requireView().findViewById(R.id.list);
        app.until("canvases listed", () -> products.getChildCount() == 3);
        app.activity.onBackPressed();
        app.untilScreen(CategoryFragment.class);
        expireSession(); // a request now would end in the error dialog
        app.tapRow(app.screen().requireView().findViewById(R.id.list), 0);
        ProductFragment again = app.untilScreen(ProductFragment.class);
        RecyclerView shown = again.requireView().findViewById(R.id.list);
        app.until("canvases listed again", () -> shown.getChildCount() == 3);
        // Three rows and no showing dialog together mean the list came from the first visit,
        // because any request with the expired token would have opened the error dialog.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aProductWhoseAdditionalPriceIsNullIsPricedByItsRules() {
        // Gson reads the unquoted keys because fromJson parses leniently. There is one float rule
        // for quantities 1 to 50 at itemPrice 3, and additionalPrice is explicitly null, so
        // getPrice must still give 3 from the rule.
        Product product = new Gson().fromJson("{circulationSettings:{type:0,floatRules:[{quantityMinimum:1,"
                + "quantityMaximum:50,itemPrice:3}]},additionalPrice:null}", Product.class);
        assertEquals(new BigDecimal("3"), product.getPrice());
    }

    @Test
    public void aPriceFormatWithADecimalPointAndNoGroupingKeepsTheDecimalPoint() {
        // The pattern has no grouping separator, so 1234.5 must come out as 1234.50 with a decimal
        // point and no thousands separator, followed by the quoted currency sign.
        assertEquals("1234.50 \u20BD", DecimalFormatter.format("##0.00 '\u20BD'", new BigDecimal("1234.5")));
    }
}
