// Stand-in for the compat alert dialog's parameters, filled before dialogs.AlertDialogBuilder.create().
package appcompat;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The library's AlertParams is built with a Context and holds more fields; this stub takes no
 * Context.
 */
public final class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public Drawable icon;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
}
