// Stand-in for FishBun's builder (not served by any registry). startAlbum() opens AlbumActivity,
// which hands on to the system image picker; the look settings are accepted and not used.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;

import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

public class FishBun {

    private final Activity activity;
    private int maxCount = 1;
    private int requestCode;
    private String limitText;
    private String nothingText;

    private FishBun(Activity activity) {
        this.activity = activity;
    }

    public static FishBun with(Activity activity) {
        return new FishBun(activity);
    }

    public FishBun setImageAdapter(GlideAdapter adapter) {
        return this;
    }

    public FishBun setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FishBun setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Ignored here, so the album offers no camera; FishBun itself adds a camera entry when this is
     * true.
     */
    public FishBun setCamera(boolean camera) {
        return this;
    }

    public FishBun setButtonInAlbumActivity(boolean button) {
        return this;
    }

    public FishBun setAlbumSpanCount(int portrait, int landscape) {
        return this;
    }

    public FishBun setActionBarColor(int color, int statusBarColor) {
        return this;
    }

    public FishBun setSelectCircleStrokeColor(int color) {
        return this;
    }

    /**
     * Ignored here; FishBun itself opens a detail view of a tapped image when this is true.
     */
    public FishBun setIsUseDetailView(boolean useDetailView) {
        return this;
    }

    public FishBun setActionBarTitle(String title) {
        return this;
    }

    public FishBun setMenuDoneText(String text) {
        return this;
    }

    public FishBun setAllViewTitle(String title) {
        return this;
    }

    public FishBun textOnImagesSelectionLimitReached(String text) {
        limitText = text;
        return this;
    }

    public FishBun textOnNothingSelected(String text) {
        nothingText = text;
        return this;
    }

    public void startAlbum() {
        activity.startActivityForResult(new Intent(activity, AlbumActivity.class)
                .putExtra(AlbumActivity.EXTRA_MAX_COUNT, maxCount)
                .putExtra(AlbumActivity.EXTRA_LIMIT_TEXT, limitText)
                .putExtra(AlbumActivity.EXTRA_NOTHING_TEXT, nothingText), requestCode);
    }
}
