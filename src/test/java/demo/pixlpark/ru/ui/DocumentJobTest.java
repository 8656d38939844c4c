/*
 * Robolectric tests order a document print: they open the document editor, answer its file picker,
 * and check the uploaded row, the page dialog and the resulting cart row. openDocumentEditor walks
 * from the first city through the category and product screens to the editor and taps its add
 * button, which starts the picker. pick then returns a file to it. uploaded polls with the main
 * looper's clock advancing until the upload ends. toCart sets the copies and the binding, then
 * opens the cart. The remaining helpers search view trees by exact text or collect NumberPickers
 * for the assertions.
 */
package demo.pixlpark.ru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.category.CategoryFragment;
import demo.pixlpark.ru.ui.fragments.documents.DocumentFragment;
import demo.pixlpark.ru.ui.fragments.documents.DocumentView;
import demo.pixlpark.ru.ui.fragments.products.ProductFragment;
import demo.pixlpark.ru.ui.fragments.shopping_cart.ShoppingCartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Order a document print — pick a PDF, choose pages and copies, add it to the cart. */
@RunWith(RobolectricTestRunner.class)
public class DocumentJobTest {

    @Test
    public void printsAPageRangeOfAPickedPdf() throws Exception {
        AppRun app = new AppRun();
        DocumentFragment doc = openDocumentEditor(app);
        // The generated PDF has five pages, which the row is expected to report as the full range.
        pick(app, pdf(app, "report.pdf", 5));
        DocumentView row = uploaded(app, doc);
        assertEquals("Страницы 1–5", row.documentViewBinding.pagesTextView.getText().toString());
        row.documentViewBinding.editButtons.performClick();
        app.until("page dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog pages = (AlertDialog) ShadowDialog.getLatestDialog();
        // pickers lists the dialog's pickers in layout order; index 0 is set as the first page and
        // index 1 as the last.
        NumberPicker[] pickers = pickers(pages.getWindow().getDecorView());
        // The last-page picker's maximum equals the PDF's page count.
        assertEquals(5, pickers[1].getMaxValue());
        pickers[0].setValue(2);
        pickers[1].setValue(4);
        pages.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.until("pages 2–4", () -> "Страницы 2–4".equals(row.documentViewBinding.pagesTextView.getText().toString()));
        // Three copies of the chosen pages go to the cart.
        RecyclerView items = toCart(app, doc, row, "3");
        // 3 pages (2–4) × 3 copies at 5 ₽ a page
        assertTrue(hasText(items.getChildAt(0), "5.00 ₽ x 9 шт."));
    }

    @Test
    public void aFileOfAnotherTypeIsRefused() throws Exception {
        AppRun app = new AppRun();
        DocumentFragment doc = openDocumentEditor(app);
        // A plain-text file in the app's files dir, picked like a document.
        File notes = new File(app.activity.getFilesDir(), "notes.txt");
        Files.write(notes.toPath(), "plain text".getBytes(StandardCharsets.UTF_8));
        pick(app, Uri.fromFile(notes));
        app.until("refusal", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Неизвестный формат файла"));
        RecyclerView files = doc.requireView().findViewById(R.id.list);
        // The refused file adds no row to the editor's list.
        assertEquals(0, files.getAdapter().getItemCount());
    }

    /** Waits for the picked document's upload to end and returns its row. */
    static DocumentView uploaded(AppRun app, DocumentFragment doc) {
        // A row appears before its upload ends; visible edit buttons mark the finished upload, so
        // the wait needs both.
        RecyclerView files = doc.requireView().findViewById(R.id.list);
        untilInTime(app, "document uploaded", () -> row(files) != null
                && row(files).documentViewBinding.editButtons.getVisibility() == View.VISIBLE);
        return row(files);
    }

    /** Types the copies, chooses the product's binding, taps "to cart" and returns the cart's list with its row. */
    static RecyclerView toCart(AppRun app, DocumentFragment doc, DocumentView row, String copies) {
        // The copies are typed as text into the row's amount field.
        row.documentViewBinding.amountTextNumber.setText(copies);
        // The binding field shows "Выберите" until a choice is made; "Скоба" is the binding
        // chosen.
        choose(app, doc.requireView().findViewById(R.id.doc_field_include), "Выберите", "Скоба");
        doc.requireView().findViewById(R.id.bottomDocToCartBtn).performClick();
        ShoppingCartFragment cart = app.untilScreen(ShoppingCartFragment.class);
        RecyclerView items = cart.requireView().findViewById(R.id.recyclerView1);
        // Exactly one row, the document just added.
        app.until("cart row", () -> items.getChildCount() == 1);
        return items;
    }

    /** Taps the drop-down field showing the hint and the row with the choice in its dialog. */
    static void choose(AppRun app, View fields, String hint, String choice) {
        // Taps the field whose text is the hint, so it works only while nothing is chosen yet.
        findText(fields, hint).performClick();
        app.until("choices", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View list = ShadowDialog.getLatestDialog().findViewById(R.id.dropdownItemsListRv);
        // The dialog's list may fill after it shows, so the test waits for the row before tapping
        // it.
        app.until("choice " + choice, () -> rowWithText((ViewGroup) list, choice) != null);
        rowWithText((ViewGroup) list, choice).performClick();
        // The field showing the choice's text confirms the dialog's choice was applied.
        app.until("choice taken", () -> findText(fields, choice) != null);
    }

    static DocumentFragment openDocumentEditor(AppRun app) {
        // Storage permissions are granted up front so the editor can open the picker without a
        // permission prompt.
        shadowOf(app.activity.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CategoryFragment category = app.chooseCity(0);
        RecyclerView categories = category.requireView().findViewById(R.id.list);
        app.until("document category", () -> rowWithText(categories, "Документы") != null);
        rowWithText(categories, "Документы").performClick();
        ProductFragment product = app.untilScreen(ProductFragment.class);
        RecyclerView products = product.requireView().findViewById(R.id.list);
        // The document category is expected to hold a single product, which is tapped.
        app.until("document product", () -> products.getChildCount() == 1);
        products.getChildAt(0).performClick();
        DocumentFragment doc = app.untilScreen(DocumentFragment.class);
        // The add button starts the file picker that pick answers.
        doc.requireView().findViewById(R.id.buttonДобавитьФото1).performClick();
        return doc;
    }

    /** The host answers the file picker the app started with the given file. */
    static void pick(AppRun app, Uri uri) {
        // The picker starts asynchronously, so the test waits for the started-for-result intent
        // before taking it.
        app.until("file picker", () -> shadowOf(app.activity).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        // The activity is paused and stopped before the result arrives and resumed after, as when
        // returning from another app's picker.
        app.controller.pause().stop();
        shadowOf(app.activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        app.controller.restart().resume();
    }

    /** A small valid PDF with the given number of pages, in the app's files dir. */
    static Uri pdf(AppRun app, String name, int pages) throws Exception {
        // Page objects are numbered from 3, after the catalog (1) and the page tree (2); for 2
        // pages kids becomes "3 0 R 4 0 R " and objects 3 and 4 are written.
        StringBuilder kids = new StringBuilder();
        StringBuilder objects = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(3 + i).append(" 0 R ");
            objects.append(3 + i).append(" 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n");
        }
        String text = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [" + kids + "] /Count " + pages + " >> endobj\n" + objects
                + "trailer << /Root 1 0 R >>\n%%EOF\n";
        File file = new File(app.activity.getFilesDir(), name);
        // The text is pure ASCII, so US_ASCII writes it byte for byte.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.US_ASCII));
        return Uri.fromFile(file);
    }

    /** As app.until, with the clock moving on (the upload work is enqueued with a delay of a second). */
    static void untilInTime(AppRun app, String what, BooleanSupplier condition) {
        app.until(what, () -> {
            // Each poll moves the main looper's clock on 200 ms, so delayed work becomes due after
            // a few polls rather than never.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    static DocumentView row(RecyclerView files) {
        // Only the first row is looked at; an empty list gives null.
        return files.getChildCount() == 0 ? null : files.getChildAt(0).findViewById(R.id.documentView);
    }

    static View rowWithText(ViewGroup group, String text) {
        // Checks direct children only, and each child's whole subtree is searched for the text.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (hasText(child, text)) return child;
        }
        return null;
    }

    static boolean hasText(View view, String text) {
        return findText(view, text) != null;
    }

    static TextView findText(View view, String text) {
        // Matches the whole text exactly, not a part of it, and returns the first match in
        // depth-first order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static NumberPicker[] pickers(View view) {
        // A picker is returned alone, without its children being searched.
        if (view instanceof NumberPicker) return new NumberPicker[]{(NumberPicker) view};
        List<NumberPicker> out = new ArrayList<>();
        // The instanceof check in the loop condition makes a view that is neither a picker nor a
        // group give an empty array.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            out.addAll(Arrays.asList(pickers(((ViewGroup) view).getChildAt(i))));
        return out.toArray(new NumberPicker[0]);
    }
}
