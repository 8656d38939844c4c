/*
 * Drives the photo-print editor (PhotoFragment) under Robolectric. Each test starts an AppRun and
 * walks from city to category to product to reach the editor. It then feeds the editor bitmaps
 * written to disk and checks the rows, dialogs and cart that result. The album and crop screens
 * are never used by hand: pickPhotos and crop take the intent MainActivity started for a result
 * and build the library activity from it. handBack then passes that activity's result to
 * MainActivity between a restart and a resume. Dialogs are found through
 * ShadowDialog.getLatestDialog, which still returns the last dialog after it is dismissed, so each
 * wait says which dialog it expects.
 */
package demo.pixlpark.ru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.provider.FirebaseInitProvider;
import com.sangcomz.fishbun.AlbumActivity;
import com.yalantis.ucrop.UCropActivity;

import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.category.CategoryFragment;
import demo.pixlpark.ru.ui.fragments.photos.PhotoFragment;
import demo.pixlpark.ru.ui.fragments.products.ProductFragment;
import demo.pixlpark.ru.ui.fragments.shopping_cart.ShoppingCartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Order prints in the photo editor (PhotoFragment) and add them to the cart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoOrderTest {

    @Test
    public void twoCroppedPrintsWithFieldsGoToTheCart() throws Exception {
        AppRun app = start();
        PhotoFragment photo = openEditor(app, 1);
        View editor = photo.requireView();
        RecyclerView list = editor.findViewById(R.id.list);
        // The attributes menu item opens a dialog. Finding "Бумага: Матовая" in its views shows
        // that the product's attributes reached it. Dismissing it keeps it out of the dialog
        // checks that follow.
        shadowOf(app.activity).clickMenuItem(R.id.attr_info);
        app.until("the attributes dialog", () -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Бумага: Матовая"));
        ShadowDialog.getLatestDialog().dismiss();

        editor.findViewById(R.id.buttonДобавитьФото1).performClick();
        // The two photos differ in size, 400x300 and 480x320, so the width of a shown bitmap tells
        // which file a row holds.
        pickPhotos(app, image("a.jpg", 400, 300), image("b.jpg", 480, 320));
        app.until("two photos listed", () -> list.getAdapter().getItemCount() == 2);
        uploaded(app, list, 1);
        uploaded(app, list, 0);

        // 400 is a.jpg's width, so the first picked photo sits in row 0 and is still shown
        // uncropped.
        assertEquals(400, shownWidth(row(list, 0)));
        row(list, 0).findViewById(R.id.imageViewPhoto).performClick();
        // The frame spans x from -100 to 50 and y from -50 to 100, a 150x150 square that starts
        // outside the image's top-left corner. The real output size is read from the result
        // instead of being assumed from these numbers.
        Intent crop = crop(app, new RectF(-100, -50, 50, 100));
        int cropWidth = crop.getIntExtra("com.yalantis.ucrop.ImageWidth", 0);
        // shownWidth gives -1 until a bitmap is shown, so the wait ends only once row 0 shows a
        // bitmap of the reported crop width.
        app.until("the cropped photo shown", () -> shownWidth(row(list, 0)) == cropWidth);

        uploaded(app, list, 1).findViewById(R.id.buttonInc).performClick();
        LinearLayout fields = editor.findViewById(R.id.field);
        ((TextInputLayout) fields.getChildAt(0)).getEditText().setText("С днём рождения");
        // Field 0 takes typed text, while field 2 is filled only through a choice list opened by
        // clicking it.
        EditText frame = ((TextInputLayout) fields.getChildAt(2)).getEditText();
        frame.performClick();
        // isShowing is checked because, until the choice list opens, the latest dialog is still
        // the dismissed attributes dialog.
        app.until("the list's choices", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Row 1 of the choice list writes "Белая" into the field.
        app.tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.dropdownItemsListRv), 1);
        assertEquals("Белая", frame.getText().toString());
        // The condition is already true, so this returns at its first check; it only lets
        // app.until do its own processing before the snapshot.
        app.until("copies", () -> true);
        app.snapshot("photo-order");

        editor.findViewById(R.id.bottomToCartBtn).performClick();
        // The warning is matched by its text because the latest dialog may still be the choice
        // list. Its positive button confirms and moves on to the cart.
        app.until("crop and quality warning", () -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "обрезанные более чем на 20%, а также изображения низкого качества"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        ShoppingCartFragment cart = app.untilScreen(ShoppingCartFragment.class);
        RecyclerView items = cart.requireView().findViewById(R.id.recyclerView1);
        TextView total = cart.requireView().findViewById(R.id.textViewИтого);
        // The adapter is null-checked because the cart list may not have one yet. Both photos make
        // a single item, whose total contains "105".
        app.until("cart item", () -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1
                && total.getText().toString().contains("105"));
        app.snapshot("photo-cart");

        // Editing the item reopens the editor with its photos; saving replaces the item (not merged into it).
        row(items, 0).findViewById(R.id.imageButtonEdit).performClick();
        PhotoFragment edit = app.untilScreen(PhotoFragment.class);
        RecyclerView editList = edit.requireView().findViewById(R.id.list);
        // The editor reopened from the cart lists the item's two photos again.
        app.until("the item's photos", () -> editList.getAdapter().getItemCount() == 2);
        uploaded(app, editList, 0).findViewById(R.id.buttonInc).performClick();
        app.until("copies", () -> true);
        edit.requireView().findViewById(R.id.bottomToCartBtn).performClick();
        // isShowing alone is enough here because the earlier warning was dismissed by its positive
        // button.
        app.until("crop and quality warning", () -> ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShoppingCartFragment edited = app.untilScreen(ShoppingCartFragment.class);
        TextView editedTotal = edited.requireView().findViewById(R.id.textViewИтого);
        RecyclerView editedItems = edited.requireView().findViewById(R.id.recyclerView1);
        // After the extra copy the total goes from "105" to "140" while the item count stays 1.
        app.until("the edited item", () -> editedTotal.getText().toString().contains("140"));
        assertEquals(1, editedItems.getAdapter().getItemCount());
    }

    @Test
    public void aSecondCropStartsFromTheFirstCropsFrame() throws Exception {
        AppRun app = start();
        PhotoFragment photo = openEditor(app, 1);
        View editor = photo.requireView();
        editor.findViewById(R.id.buttonДобавитьФото1).performClick();
        pickPhotos(app, image("d.jpg", 400, 300));
        RecyclerView list = editor.findViewById(R.id.list);
        uploaded(app, list, 0).findViewById(R.id.imageViewPhoto).performClick();
        Intent first = crop(app, new RectF(-100, -50, 50, 100));
        app.until("the cropped photo shown", () -> shownWidth(row(list, 0)) == first.getIntExtra("com.yalantis.ucrop.ImageWidth", 0));
        row(list, 0).findViewById(R.id.imageViewPhoto).performClick();
        // Clicking the cropped photo starts a new crop request, which is read here and never
        // answered. Its "com.yalantis.ucrop.Rect" extra is the frame the crop screen would open
        // with.
        RectF frame = shadowOf(app.activity).getNextStartedActivityForResult().intent.getParcelableExtra("com.yalantis.ucrop.Rect");
        // The tolerance of half a pixel covers comparing a float frame against the int sizes the
        // first crop reported.
        assertEquals(first.getIntExtra("com.yalantis.ucrop.ImageWidth", 0), frame.width(), 0.5);
        assertEquals(first.getIntExtra("com.yalantis.ucrop.ImageHeight", 0), frame.height(), 0.5);
    }

    @Test
    public void toCartChecksPhotosAndRequiredFields() throws Exception {
        AppRun app = start();
        PhotoFragment photo = openEditor(app, 1);
        View editor = photo.requireView();
        editor.findViewById(R.id.bottomToCartBtn).performClick();
        // With no photos, the message is searched from the activity's decor view rather than from
        // a dialog.
        app.until("no photos: the circulation message", () -> shows(app.activity.getWindow().getDecorView(), "Недостаточное количество копий: 1"));

        // The bottom add button leads to the same album request as the add-photo button, so
        // pickPhotos can take it.
        editor.findViewById(R.id.bottomAddBtn).performClick();
        pickPhotos(app, image("c.png", 300, 200));
        RecyclerView list = editor.findViewById(R.id.list);
        uploaded(app, list, 0);
        editor.findViewById(R.id.bottomToCartBtn).performClick();
        app.until("empty required field: its dialog", () -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Заполните обязательные поля"));
        // The required-field dialog stops the move, so the editor is still the shown screen.
        assertTrue(app.screen() instanceof PhotoFragment);
    }

    @Test
    public void aPhotoWithoutAFileExtensionIsListed() throws Exception {
        AppRun app = start();
        PhotoFragment photo = openEditor(app, 0);
        View editor = photo.requireView();
        editor.findViewById(R.id.buttonДобавитьФото1).performClick();
        // "holiday" has no suffix, so image() writes it as JPEG under a name that gives no file
        // type.
        pickPhotos(app, image("holiday", 300, 200));
        RecyclerView list = editor.findViewById(R.id.list);
        app.until("the photo listed", () -> list.getAdapter().getItemCount() == 1);
    }

    /**
     * Runs a depth-first search for a TextView containing the text. isShown also requires every
     * ancestor to be visible, so hidden views never match. The search stops at the first match and
     * gives false for a tree with no match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * A phone installs the manifest's content providers in each new app process; Robolectric does not, and
     * library singletons outlive a test. So this test's application gets what the manifest's providers give it:
     * its own WorkManager (androidx.startup's InitializationProvider) and FirebaseApp (FirebaseInitProvider).
     */
    private static AppRun start() {
        // Permissions are granted on the shared application before AppRun is built, so the app
        // finds them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return new AppRun();
    }

    /** City (first row, Далее) → category Фотографии → the product in the given row. */
    private static PhotoFragment openEditor(AppRun app, int productRow) {
        CategoryFragment category = app.chooseCity(0);
        app.tapRow(category.requireView().findViewById(R.id.list), 0);
        ProductFragment product = app.untilScreen(ProductFragment.class);
        app.tapRow(product.requireView().findViewById(R.id.list), productRow);
        return app.untilScreen(PhotoFragment.class);
    }

    /** Scrolls to the photo and waits until it shows as uploaded (its crop button shown). */
    private static View uploaded(AppRun app, RecyclerView list, int row) {
        // row() is null until the position has a bound view holder; scrolling gets one bound, and
        // the wait checks for null before reading the crop button.
        list.scrollToPosition(row);
        app.until("photo " + row + " uploaded", () -> row(list, row) != null
                && row(list, row).findViewById(R.id.cropButton).getVisibility() == View.VISIBLE);
        return row(list, row);
    }

    private static View row(RecyclerView list, int row) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        return holder == null ? null : holder.itemView;
    }

    private static int shownWidth(View row) {
        // Gives -1 when the row, the image view or a BitmapDrawable is missing, so no width wait
        // can match early.
        ImageView image = row == null ? null : row.findViewById(R.id.imageViewPhoto);
        return image != null && image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() : -1;
    }

    /** A photo on the phone: a small JPEG or PNG (by the name) in the app's files dir. */
    private static Uri image(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 40));
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only a ".png" suffix gives PNG; any other name, with or without a suffix, is written
            // as JPEG at quality 90.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** FishBun's album hands on to the system picker; the user chooses the given photos there. */
    private static void pickPhotos(AppRun app, Uri... uris) {
        // Takes and consumes the next intent MainActivity started for a result, which has to be
        // the album request.
        Intent albumIntent = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumIntent).create().get();
        // The first URI creates the ClipData and the rest are added as items, so at least one URI
        // is required.
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(uris[i]));
        // The album has already started the system picker while being created. Answering that
        // request with RESULT_OK and the clip completes the choice.
        Intent pick = shadowOf(album).getNextStartedActivityForResult().intent;
        Intent chosen = new Intent();
        chosen.setClipData(clip);
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, chosen);
        handBack(app, albumIntent, album);
    }

    /**
     * uCrop's screen for the crop MainActivity asked for; the user moves and zooms the frame to the given one
     * (source pixels, as Options.setRectF takes it), and the stand-in crops as it is created.
     */
    private static Intent crop(AppRun app, RectF frame) {
        Intent cropIntent = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        // The frame goes into the request before the crop activity is created, so the activity
        // opens with it.
        cropIntent.putExtra("com.yalantis.ucrop.Rect", frame);
        return handBack(app, cropIntent, Robolectric.buildActivity(UCropActivity.class, cropIntent).create().get());
    }

    /** Hands the started activity's result back as a phone does: MainActivity was stopped and gets it before it resumes. */
    private static Intent handBack(AppRun app, Intent request, Activity started) {
        Intent data = shadowOf(started).getResultIntent();
        // Pausing, stopping and restarting MainActivity mirror a started screen closing over it.
        // The result then arrives before onResume, as on a device.
        app.controller.pause().stop().restart();
        shadowOf(app.activity).receiveResult(request, shadowOf(started).getResultCode(), data);
        app.controller.resume();
        return data;
    }
}
