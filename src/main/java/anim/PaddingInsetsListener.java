/*
 * Used as a view's window-insets listener, whatever its kind, it copies the four system-window
 * insets into that view's padding on every insets pass.
 */
package anim;

import android.view.View;
import android.view.WindowInsets;

/**
 * Window-insets listener; kind 1 pads the view by the system bars' insets, so the edge-to-edge
 * content stays clear of the bars.
 */
public final class PaddingInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public PaddingInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        // The insets go back unconsumed, so the view's children can still receive them.
        return insets;
    }
}
