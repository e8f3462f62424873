// Stand-in for the compat window-insets controller on API 30 and up: bar appearance through the
// platform WindowInsetsController.
package insets;

import android.view.Window;
import android.view.WindowInsetsController;

import decor.DecorInsets;

public class WindowInsetsApi30 extends WindowInsetsBase {
    public WindowInsetsApi30(Window window, DecorInsets decorInsets) {
        super(window, decorInsets);
    }

    @Override
    public void a0(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void b0(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }

    private void setAppearance(int appearance, boolean on) {
        window.getInsetsController().setSystemBarsAppearance(on ? appearance : 0, appearance);
    }
}
