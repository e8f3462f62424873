// Stand-in for the compat view helper that sets a view's window-insets listener.
package insets;

import android.view.View;

public final class InsetsCompat {
    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
