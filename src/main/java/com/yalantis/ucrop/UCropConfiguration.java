/*
 * Packs four settings, two int colors and two boolean switches, into an Android Bundle at
 * construction and hands that same Bundle out on request. Each value sits under its own string
 * key, so a reader must use these constants to look it up.
 */
package com.yalantis.ucrop;

import android.os.Bundle;

public class UCropConfiguration {

    public static final String EXTRA_ONWHITECOLOR
            = "UCropConfiguration.OnWhiteColor";
    public static final String EXTRA_TOPCOLOR
            = "UCropConfiguration.TopColor";
    public static final String EXTRA_ALLOWPRINTWITHBORDER
            = "UCropConfiguration.AllowPrintWithBorder";
    public static final String EXTRA_DISABLEAUTOROTATE
            = "UCropConfiguration.DisableAutoRotate";

    public final Bundle configurationBundle;

    public UCropConfiguration(
            int onWhiteColor, int topColor, boolean allowPrintWithBorder, boolean disableAutoRotate) {
        this.configurationBundle = new Bundle();
        configurationBundle.putInt(EXTRA_ONWHITECOLOR, onWhiteColor);
        configurationBundle.putInt(EXTRA_TOPCOLOR, topColor);
        configurationBundle.putBoolean(EXTRA_ALLOWPRINTWITHBORDER, allowPrintWithBorder);
        configurationBundle.putBoolean(EXTRA_DISABLEAUTOROTATE, disableAutoRotate);
    }

    public Bundle getUCropConfigurationBundle() {
        // Returns the field itself, so any edit a caller makes to the Bundle reaches this object.
        return configurationBundle;
    }
}
