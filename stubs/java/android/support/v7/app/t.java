/*
 * Stand-in for the support library's alert dialog builder: b(view) sets the content view,
 * c() creates and shows the dialog.
 */
package android.support.v7.app;

import android.content.Context;
import android.view.View;

public class t {
    private final Context context;
    private View view;

    public t(Context context) {
        this.context = context;
    }

    public t b(View view) {
        this.view = view;
        return this;
    }

    public s c() {
        s dialog = new s(context);
        dialog.setView(view);
        dialog.show();
        return dialog;
    }
}
