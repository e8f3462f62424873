// Stand-in for edge to edge on API 23: adds dark status-bar icons on a light status bar.
package androidx.activity;

import android.view.View;
import android.view.Window;

public class p_2 extends o_2 {
    @Override
    public void e0(I_2 statusBarStyle, I_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        // androidx's API 23 navigation bar colour is always darkScrim.
        super.e0(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        if (!statusBarIsDark) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
