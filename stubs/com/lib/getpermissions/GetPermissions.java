// Stand-in for the GetPermissions library (not served by any registry): collects permissions and
// requests those not yet granted through ActivityCompat.
package com.lib.getpermissions;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class GetPermissions {

    private static final int REQUEST_CODE = 7303;

    private final AppCompatActivity activity;
    private final List<String> permissions = new ArrayList<>();

    public GetPermissions(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void add(String permission) {
        permissions.add(permission);
    }

    public void checkAndRequest() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
