/*
 * Turns the visualizer on or off from a switch and saves the outcome under showVisualizer. Turning
 * on first passes a check that is skipped below API 23; when it fails the switch is reset, any
 * dialog held in dialogHolder is dismissed and a new dialog with OK and Cancel buttons is built
 * and styled through the activity. When the check passes, or the switch is turned off,
 * visualizerView is started or released and shown or hidden.
 */
package app.ui;

import android.os.Build;
import android.support.v4.media.session.r_2;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.evdevel.shadowamp.MainActivity;
import com.evdevel.shadowamp.R;
import com.evdevel.shadowamp.Visualizer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class VisualizerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    /**
     * Shared reference cell: whatever dialog its element holds is dismissed before a new one is
     * built.
     */
    public final Ref.ObjectRef<appcompat.AlertDialogCompat> dialogHolder;
    public final MaterialSwitch switchView;

    public VisualizerSwitchListener(MainActivity mainActivity, MaterialSwitch materialSwitch, Ref.ObjectRef<appcompat.AlertDialogCompat> dialogRef) {
        this.activity = mainActivity;
        this.switchView = materialSwitch;
        this.dialogHolder = dialogRef;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        MainActivity mainActivity = this.activity;
        Ref.ObjectRef<appcompat.AlertDialogCompat> dialogRef = this.dialogHolder;

        if (z) {
            // On API 23 and up the check passes only when r_2.e(mainActivity) returns 0.
            boolean permissionGranted = Build.VERSION.SDK_INT < 23 || r_2.e(mainActivity) == 0;
            if (!permissionGranted) {
                // check failed: turn the switch back off and show a dialog instead
                this.switchView.setChecked(false);
                z = false;
                appcompat.AlertDialogCompat dialog = dialogRef.element;
                if (dialog != null) {
                    dialog.dismiss();
                }

                dialogs.AlertDialogBuilder builder = new dialogs.AlertDialogBuilder(mainActivity);
                // The dialog title is app_name and its message is microphone_rationale.
                String message = mainActivity.getString(R.string.app_name);
                appcompat.AlertParams params = (appcompat.AlertParams) builder.params;
                params.title = message;
                params.message = mainActivity.getString(R.string.microphone_rationale);

                String okLabel = mainActivity.getString(android.R.string.ok);
                // OK runs MainActivityClickListener2 with kind 1; Cancel gets
                // NoOpDialogClickListener, which adds no action of its own.
                MainActivityClickListener2 okListener = new MainActivityClickListener2(mainActivity, 1);
                params.positiveButtonText = okLabel;
                params.positiveButtonListener = okListener;

                String cancelLabel = mainActivity.getString(android.R.string.cancel);
                NoOpDialogClickListener cancelListener = new NoOpDialogClickListener();
                params.negativeButtonText = cancelLabel;
                params.negativeButtonListener = cancelListener;

                // The dialog is created here and handed to applyDialogStyle with false.
                mainActivity.applyDialogStyle(builder.create(), false);
            } else {
                Visualizer visualizer = mainActivity.visualizerView;
                if (visualizer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("visualizerView");
                    throw null;
                }
                // On: setPlayer(0), then half opacity and VISIBLE; each of the three field reads
                // throws if visualizerView was never assigned.
                visualizer.setPlayer(0);

                View visualizerView = mainActivity.visualizerView;
                if (visualizerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("visualizerView");
                    throw null;
                }
                visualizerView.setAlpha(0.5F);

                View visualizerView2 = mainActivity.visualizerView;
                if (visualizerView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("visualizerView");
                    throw null;
                }
                visualizerView2.setVisibility(0);
            }
        } else {
            Visualizer visualizer2 = mainActivity.visualizerView;
            if (visualizer2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("visualizerView");
                throw null;
            }
            // Off: release comes before hiding the view with GONE.
            visualizer2.release();

            View visualizerView3 = mainActivity.visualizerView;
            if (visualizerView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("visualizerView");
                throw null;
            }
            visualizerView3.setVisibility(8);
        }

        // Written on every call: the z this call received, or false when turning on was refused.
        mainActivity.getPreferences(0).edit().putBoolean("showVisualizer", z).apply();
    }
}
