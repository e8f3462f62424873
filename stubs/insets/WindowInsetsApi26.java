// Stand-in for the compat window-insets controller on API 26: adds the light navigation bar flag.
package insets;

import android.view.View;
import android.view.Window;

import decor.DecorInsets;

public class WindowInsetsApi26 extends WindowInsetsApi23 {
    public WindowInsetsApi26(Window window, DecorInsets decorInsets) {
        super(window, decorInsets);
    }

    @Override
    public void b0(boolean light) {
        // Window flags stay unchanged here, unlike in the compat controller.
        setDecorFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
