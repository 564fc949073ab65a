/*
 * Stand-in for the support library's alert dialog and its builder: the framework AlertDialog.
 */
package android.support.v7.app;

import android.content.Context;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {

    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /** Creates and shows the dialog. */
        public AlertDialog show() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setView(view);
            dialog.show();
            return dialog;
        }
    }
}
