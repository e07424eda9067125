// Stand-in for dmax.dialog.SpotsDialog (spots-dialog), whose served versions lack SpotsDialog.Builder: only the members this app calls.
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

public final class SpotsDialog {
    private SpotsDialog() {}

    public static final class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /** A dialog that shows an indeterminate progress indicator. */
        public AlertDialog build() {
            ProgressBar progress = new ProgressBar(context);
            int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
            progress.setPadding(padding, padding, padding, padding);
            return new AlertDialog.Builder(context).setView(progress).create();
        }
    }
}
