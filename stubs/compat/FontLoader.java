// Stand-in for the compat font loader: the font resource's Typeface, through the platform Resources.
package compat;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

public final class FontLoader {
    /**
     * Loads font resource id. The value, style, callback and the two flags belong to the
     * asynchronous path of the compat loader; with no callback the font loads at once.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, Object callback,
            boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        return context.getResources().getFont(id);
    }
}
