// Stand-in for the compat alert dialog builder: create() builds a platform alert dialog from params.
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import appcompat.AlertDialogCompat;
import appcompat.AlertParams;

public final class AlertDialogBuilder {
    public final Context context;
    public final AlertParams params = new AlertParams();

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogCompat create() {
        AlertDialogCompat dialog = new AlertDialogCompat(context);
        dialog.setTitle(params.title);
        if (params.message != null) {
            dialog.setMessage(params.message);
        }
        if (params.icon != null) {
            dialog.setIcon(params.icon);
        }
        if (params.view != null) {
            dialog.setView(params.view);
        }
        addButton(dialog, DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        addButton(dialog, DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        addButton(dialog, DialogInterface.BUTTON_NEUTRAL, params.neutralButtonText, params.neutralButtonListener);
        // The compat builder also applies cancelable and the cancel, dismiss and key listeners;
        // this stub sets none of them.
        return dialog;
    }

    private static void addButton(AlertDialogCompat dialog, int which, CharSequence text,
            DialogInterface.OnClickListener listener) {
        if (text != null) {
            dialog.setButton(which, text, listener);
        }
    }
}
