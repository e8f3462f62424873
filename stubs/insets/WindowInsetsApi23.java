// Stand-in for the compat window-insets controller on API 23: light status bar through the decor's flags.
package insets;

import android.view.View;
import android.view.Window;

import decor.DecorInsets;

public class WindowInsetsApi23 extends WindowInsetsBase {
    public WindowInsetsApi23(Window window, DecorInsets decorInsets) {
        super(window, decorInsets);
    }

    @Override
    public void a0(boolean light) {
        // Window flags stay unchanged here, unlike in the compat controller.
        setDecorFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }
}
