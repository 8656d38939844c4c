/*
 * Collects four caller-given text strings into an Android Bundle at construction, each under its
 * own key constant, and returns that Bundle on request.
 */
package com.yalantis.ucrop;

import android.os.Bundle;

public class UCropLocalization {
    public static final String EXTRA_TITLE
            = "UCropLocalization.Title";
    public static final String EXTRA_OKBUTTON
            = "UCropLocalization.OkButton";
    public static final String EXTRA_TOGGLEFIELDS
            = "UCropLocalization.ToggleFields";
    public static final String EXTRA_ROTATECROP
            = "UCropLocalization.RotateCrop";
    private final Bundle localizationBundle;

    public UCropLocalization(String title, String okButton, String toggleFields, String rotateCrop) {
        this.localizationBundle = new Bundle();
        // A null string is stored as given, so a reader gets null back for that key.
        localizationBundle.putString(EXTRA_TITLE, title);
        localizationBundle.putString(EXTRA_OKBUTTON, okButton);
        localizationBundle.putString(EXTRA_TOGGLEFIELDS, toggleFields);
        localizationBundle.putString(EXTRA_ROTATECROP, rotateCrop);
    }

    public Bundle getUCropLocalizationBundle() {
        // Returns the field itself, not a copy, so caller edits affect later reads.
        return localizationBundle;
    }
}
