// Stand-in for the shared base of the compat edge-to-edge (androidx.activity) and window-insets
// (insets) classes: each level overrides what it has; the rest does nothing.
package android.support.v4.media.session;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.activity.I_2;

public abstract class r_2 {

    /** Lays the window out edge to edge with the bars' colours and icons. */
    public void e0(I_2 statusBarStyle, I_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
    }

    /** Sets what the level has for the display cutout. */
    public void a(Window window) {
    }

    /** Light (dark-icon) status bar. */
    public void a0(boolean light) {
    }

    /** Light (dark-icon) navigation bar. */
    public void b0(boolean light) {
    }

    /** The permission check for recording audio: 0 when granted. */
    public static int e(Context context) {
        return context.checkSelfPermission("android.permission.RECORD_AUDIO");
    }
}
