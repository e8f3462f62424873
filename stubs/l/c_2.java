// Stand-in for the compat theme wrapper: a ContextThemeWrapper that remembers its theme's id, a.
package l;

import android.content.Context;
import android.view.ContextThemeWrapper;

public final class c_2 extends ContextThemeWrapper {
    public final int a;

    public c_2(Context base, int themeResId) {
        super(base, themeResId);
        a = themeResId;
    }
}
