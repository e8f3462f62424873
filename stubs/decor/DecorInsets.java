// Stand-in for the compat soft-keyboard/insets helper of a window: it holds the decor view.
package decor;

import android.view.View;

public final class DecorInsets {
    public final View view;

    public DecorInsets(View view) {
        this.view = view;
    }
}
