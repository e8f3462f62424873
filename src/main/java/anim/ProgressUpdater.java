/*
 * Runs on the activity's main handler and re-posts itself every second. Each run reads the
 * playback state from the activity's current controller and moves the seek bar to match. When
 * there is no controller or no state, it only re-posts, so the loop keeps going until a session
 * appears.
 */
package anim;

import android.media.session.PlaybackState;
import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;

import com.evdevel.shadowamp.MainActivity;

import compat.MediaControllerHolder;

/**
 * Kind 1 moves the seek bar to the adopted session's position once a second. While playing
 * the reported position is advanced by the time since it was reported, at the reported speed.
 */
public final class ProgressUpdater implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public ProgressUpdater(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MediaControllerHolder controller = activity.mediaControllerCompat;
        PlaybackStateCompat state = controller != null ? controller.x() : null;
        if (state != null) {
            long position = state.b;
            if (state.a == PlaybackState.STATE_PLAYING) {
                // Example: state.b is 30,000, state.a is STATE_PLAYING, 2,000 ms have passed since
                // lastPositionUpdateTime and speed is 1, so the bar goes to 32,000. The cast drops
                // any fraction.
                position += (long) ((SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) * state.speed);
            }
            activity.seekBar.setProgress((int) position);
        }
        activity.mainHandler.postDelayed(this, 1000L);
    }
}
