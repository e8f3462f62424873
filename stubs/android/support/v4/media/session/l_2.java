// Stand-in for the support library's transport controls: the platform controls, a, and custom actions.
package android.support.v4.media.session;

import android.media.session.MediaController;
import android.os.Bundle;

public final class l_2 {
    public final MediaController.TransportControls a;

    public l_2(MediaController.TransportControls controls) {
        a = controls;
    }

    /** Sends a custom action with its arguments to the session. */
    public void a(String action, Bundle args) {
        a.sendCustomAction(action, args);
    }
}
