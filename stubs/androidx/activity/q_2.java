// Stand-in for edge to edge on API 26: adds dark navigation-bar icons on a light navigation bar.
package androidx.activity;

import android.view.View;
import android.view.Window;

public class q_2 extends p_2 {
    @Override
    public void e0(I_2 statusBarStyle, I_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.e0(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        if (!navigationBarIsDark) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }
}
