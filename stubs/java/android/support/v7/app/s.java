/*
 * Stand-in for the support library's alert dialog: the framework AlertDialog.
 */
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;

public class s extends AlertDialog {

    s(Context context) {
        super(context);
    }
}
