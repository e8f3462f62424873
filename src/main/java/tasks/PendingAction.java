/*
 * A runnable that, at the moment it runs and only if the activity still holds a controller, passes
 * controller.y() to the media callback's updateRepeatMode. If the controller was dropped before
 * then, it does nothing.
 */
package tasks;

import com.evdevel.shadowamp.MainActivity;

import compat.MediaControllerHolder;

/**
 * Kind 5 refreshes the repeat button from the adopted session's repeat mode, once the session has had
 * time to answer.
 */
public final class PendingAction implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public PendingAction(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MediaControllerHolder controller = activity.mediaControllerCompat;
        if (controller != null) {
            activity.mediaCallback.updateRepeatMode(controller.y());
        }
    }
}
