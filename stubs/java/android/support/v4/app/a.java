/*
 * Stand-in under a short name for the permission members of ActivityCompat: hands on to it.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;

public class a {

    public static int a(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission);
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
