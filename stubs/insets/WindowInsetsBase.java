// Stand-in for the compat window-insets controller below API 23, where bar icons can't be made dark:
// a0 and b0 do nothing.
package insets;

import android.support.v4.media.session.r_2;
import android.view.Window;

import decor.DecorInsets;

public class WindowInsetsBase extends r_2 {
    public final Window window;
    public final DecorInsets decorInsets;

    public WindowInsetsBase(Window window, DecorInsets decorInsets) {
        this.window = window;
        this.decorInsets = decorInsets;
    }

    /** Sets or clears a system UI visibility flag on the decor view. */
    protected final void setDecorFlag(int flag, boolean on) {
        int flags = decorInsets.view.getSystemUiVisibility();
        decorInsets.view.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
