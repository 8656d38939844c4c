/*
 * Tests the cart screen. Two tests fill the cart by running the document job from DocumentJobTest
 * with a generated PDF, then read the row, the totals and the checkout button; the third opens the
 * cart with nothing in it. orderPdf chains DocumentJobTest's helpers: it opens the editor, picks a
 * PDF of the given page count, waits for the upload and sends the file to the cart with the given
 * copies. It returns the cart's item list. Prices are compared as the formatted strings the screen
 * shows.
 */
package demo.pixlpark.ru.ui;

import static demo.pixlpark.ru.ui.DocumentJobTest.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.documents.DocumentFragment;
import demo.pixlpark.ru.ui.fragments.shopping_cart.ShoppingCartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The cart — rows, total, delete after confirming, the minimum price, the empty cart. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartJobTest {

    @Test
    public void showsTheItemAndTotalAndDeletesItAfterConfirming() throws Exception {
        AppRun app = new AppRun();
        RecyclerView items = orderPdf(app, 5, "5");
        View cart = app.screen().requireView();
        // 5 pages × 5 copies at 5 ₽ a page
        assertTrue(hasText(items.getChildAt(0), "Печать A4"));
        assertTrue(hasText(items.getChildAt(0), "125.00 ₽"));
        // the row is matched with the item the editor made: its preview and its edit button
        assertTrue(items.getChildAt(0).findViewById(R.id.imageButtonEdit).isEnabled());
        // Total 125.00 ₽ with no discount.
        assertEquals("125.00 ₽", text(cart, R.id.textViewИтого));
        assertEquals("0.00 ₽", text(cart, R.id.textViewСкидка));
        Button checkout = cart.findViewById(R.id.buttonОформить);
        // Checkout is enabled because 125.00 ₽ is above the 100.00 ₽ minimum that the next test
        // shows.
        assertTrue(checkout.isEnabled());
        assertEquals("Оформить заказ", checkout.getText().toString());

        items.getChildAt(0).findViewById(R.id.imageButtonDelete).performClick();
        // Deleting asks for confirmation first; the row stays until the positive button of that
        // dialog is clicked.
        app.until("confirmation", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(hasText(confirm.getWindow().getDecorView(), "Удалить позицию из корзины?"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.until("cart emptied", () -> items.getAdapter().getItemCount() == 0);
        // Once the adapter is empty, the empty cart view is shown.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.emptyCart).getVisibility());
    }

    @Test
    public void belowTheMinimumTheCheckoutIsDisabledWithTheMinimumPrice() throws Exception {
        AppRun app = new AppRun();
        // One page, one copy at 5 ₽ a page gives 5.00 ₽, below the 100.00 ₽ minimum.
        orderPdf(app, 1, "1");
        Button checkout = app.screen().requireView().findViewById(R.id.buttonОформить);
        app.until("minimum price", () -> !checkout.isEnabled());
        // Below the minimum the button text is replaced by the minimum price instead of the
        // checkout label.
        assertEquals("Минимальная сумма заказа 100.00 ₽", checkout.getText().toString());
    }

    @Test
    public void anEmptyCartShowsTheEmptyState() {
        AppRun app = new AppRun();
        app.chooseCity(0);
        // The cart is opened through the shopping_cart view of the activity, with nothing added
        // first.
        app.activity.findViewById(R.id.shopping_cart).performClick();
        ShoppingCartFragment cart = app.untilScreen(ShoppingCartFragment.class);
        View root = cart.requireView();
        // The summary block is made INVISIBLE rather than GONE when the cart is empty.
        app.until("summary hidden", () -> root.findViewById(R.id.ll4).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, root.findViewById(R.id.emptyCart).getVisibility());
        RecyclerView items = root.findViewById(R.id.recyclerView1);
        assertEquals(0, items.getAdapter().getItemCount());
        // Checkout stays disabled when there is nothing in the cart.
        assertFalse(root.findViewById(R.id.buttonОформить).isEnabled());
    }

    /** The document job: a PDF of the given pages, all of them, the given copies, into the cart. */
    private static RecyclerView orderPdf(AppRun app, int pages, String copies) throws Exception {
        DocumentFragment doc = DocumentJobTest.openDocumentEditor(app);
        DocumentJobTest.pick(app, DocumentJobTest.pdf(app, "cart.pdf", pages));
        return DocumentJobTest.toCart(app, doc, DocumentJobTest.uploaded(app, doc), copies);
    }

    /**
     * Reads the text of the view with that id under root; that view must be a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
