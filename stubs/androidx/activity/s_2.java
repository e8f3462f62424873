// Stand-in for edge to edge on API 29: the system adds no contrast scrim of its own.
package androidx.activity;

import android.view.View;
import android.view.Window;

public class s_2 extends r_2 {
    @Override
    public void e0(I_2 statusBarStyle, I_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.e0(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
