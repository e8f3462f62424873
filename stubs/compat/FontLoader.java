// Stand-in for the compat font loader: the font resource's Typeface, through the platform Resources.
package compat;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;

public final class FontLoader {
    /**
     * Loads font resource id. The value, style, callback and the two flags belong to the
     * asynchronous path of the compat loader; with no callback the font loads at once. Below API 26
     * the platform can't load font resources, and null leaves the default font.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, Object callback,
            boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        // ResourcesCompat loads fonts below API 26 itself; this stub gives null there.
        return Build.VERSION.SDK_INT >= 26 ? context.getResources().getFont(id) : null;
    }
}
