/*
 * Keeps the elapsed label, and in durationAltMode the remaining-time label, in step with the seek
 * bar, holds off activity.progressUpdater while the thumb is dragged and seeks the session when it
 * is released.
 */
package app.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import com.evdevel.shadowamp.MainActivity;

import compat.MediaControllerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public SeekBarListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        MainActivity mainActivity = this.activity;
        TextView textView = mainActivity.currentTxt;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTxt");
            throw null;
        }
        textView.setText(MainActivity.formatDuration(i));
        // With durationAltMode the duration label shows time left: max 240000 and progress 60000
        // give "-" followed by formatDuration(180000).
        if (mainActivity.durationAltMode) {
            TextView textView2 = mainActivity.durationTxt;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("durationTxt");
                throw null;
            }
            textView2.setText("-".concat(MainActivity.formatDuration(seekBar.getMax() - i)));
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        MainActivity mainActivity = this.activity;
        // Pending progressUpdater runs are dropped so that runnable does not run during the drag.
        mainActivity.mainHandler.removeCallbacks(mainActivity.progressUpdater);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        MainActivity mainActivity = this.activity;
        MediaControllerHolder s = mainActivity.mediaControllerCompat;
        if (s != null) {
            // Without a holder no seek happens, but the updater is still restarted below.
            s.B().a.seekTo(seekBar.getProgress());
        }
        // Removing before posting leaves a single pending progressUpdater, whose first run comes
        // 1000 ms after release.
        mainActivity.mainHandler.removeCallbacks(mainActivity.progressUpdater);
        mainActivity.mainHandler.postDelayed(mainActivity.progressUpdater, 1000L);
    }
}
