/*
 * Wraps a context in a new c_2 built with the overlayTheme resolved from the view attributes and
 * default style. It then applies android:theme or viewTheme on top of that.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.evdevel.shadowamp.R;

import l.c_2;

public abstract class ThemeOverlayHelper {

    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.viewTheme};

    public static final int[] contextAttrs = {R.attr.overlayTheme};

    public static Context wrapContext(Context context, AttributeSet attrs, int defaultStyleAttr, int defaultStyleRes) {
        boolean matched;
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, contextAttrs, defaultStyleAttr, defaultStyleRes);
        // Resolves to 0 when overlayTheme is not set anywhere in the attributes or style.
        int themeId = styledAttrs.getResourceId(0, 0);
        styledAttrs.recycle();
        // A context that is already a c_2 whose a field equals this id is reused as is, which
        // avoids wrapping it twice.
        if (context instanceof c_2) {
            matched = ((c_2) context).a == themeId;
        } else {
            matched = false;
        }
        // With no overlay, or with a matching wrapper already in place, the original context is
        // returned unchanged.
        if (themeId == 0 || matched) {
            return context;
        }

        c_2 wrapper = new c_2(context, themeId);
        TypedArray themeAttrArray = context.obtainStyledAttributes(attrs, themeAttrs);
        int specificTheme = themeAttrArray.getResourceId(0, 0);
        int globalTheme = themeAttrArray.getResourceId(1, 0);
        themeAttrArray.recycle();

        // android:theme, at index 0 of themeAttrs, wins over viewTheme at index 1.
        int activeTheme = (specificTheme != 0) ? specificTheme : globalTheme;

        if (activeTheme != 0) {
            // force = true lets the view theme override values that the overlay already set.
            wrapper.getTheme().applyStyle(activeTheme, true);
        }
        return wrapper;
    }
}
