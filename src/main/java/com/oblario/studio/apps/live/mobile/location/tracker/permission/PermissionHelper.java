package com.oblario.studio.apps.live.mobile.location.tracker.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/**
 * Runtime permission requests and their results.
 */
public abstract class PermissionHelper {

    /**
     * Requests the permission. When Android says a rationale should be shown, a dialog explains
     * it first and the request follows its OK; cancelling it finishes the activity if asked to.
     */
    public static void requestPermissionWithRationale(final Activity activity, final int requestCode,
                                                      final String permission, final boolean finishActivity) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            new AlertDialog.Builder(activity)
                    .setMessage("Location permission is needed to show your position on the map.")
                    .setPositiveButton(android.R.string.ok,
                            (dialog, which) -> ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        if (finishActivity) {
                            activity.finish();
                        }
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /** Whether the permission is among the results and was granted. */
    public static boolean isPermissionGranted(String[] grantPermissions, int[] grantResults, String permission) {
        for (int i = 0; i < grantPermissions.length; i++) {
            if (permission.equals(grantPermissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }
}
