// Stand-in for edge to edge on API 30 and up: the decor no longer fits the system windows, and content
// lays out into every display cutout.
package androidx.activity;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class t_2 extends s_2 {
    @Override
    public void e0(I_2 statusBarStyle, I_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.e0(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setDecorFitsSystemWindows(false);
    }

    @Override
    public void a(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
