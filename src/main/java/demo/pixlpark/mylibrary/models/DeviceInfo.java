/*
 * Snapshots the device once, at construction: a constant platform name and app version plus the
 * SDK level and model from android.os.Build, held in final fields that never change.
 */
package demo.pixlpark.mylibrary.models;

import android.os.Build;

public class DeviceInfo {
    private final String OS;
    private final String appVersion;
    private final String OSVersion;
    private final String device;

    public DeviceInfo() {
        this.OS = "Android";
        this.appVersion = "1.5.3";
        // The int SDK level is kept as decimal text, e.g. 30 becomes "30".
        this.OSVersion = String.valueOf(Build.VERSION.SDK_INT);
        this.device = Build.MODEL;
    }

    @Override
    public String toString() {
        return new StringBuffer("DeviceInfo{")
                .append("OS='").append(OS).append('\'')
                .append(", appVersion='").append(appVersion).append('\'')
                .append(", OSVersion='").append(OSVersion).append('\'')
                .append(", device='").append(device).append('\'')
                .append('}').toString();
    }

    public String getOS() {
        return OS;
    }
}
