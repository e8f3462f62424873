// Stand-in for the compat alert dialog: the platform android.app.AlertDialog.
package appcompat;

import android.app.AlertDialog;
import android.content.Context;

public final class AlertDialogCompat extends AlertDialog {
    public AlertDialogCompat(Context context) {
        super(context);
    }
}
