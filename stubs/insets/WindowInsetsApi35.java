// Stand-in for the compat window-insets controller on API 35: the same platform controller as API 30.
package insets;

import android.view.Window;

import decor.DecorInsets;

public class WindowInsetsApi35 extends WindowInsetsApi30 {
    public WindowInsetsApi35(Window window, DecorInsets decorInsets) {
        super(window, decorInsets);
    }
}
