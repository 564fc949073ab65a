/*
 * Stand-in under a short name for ContextCompat's permission check: hands on to it.
 */
package android.support.v4.b;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class c {

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
