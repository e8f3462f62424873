/*
 * A text view that can take its line height from a text appearance. When setTextAppearance runs
 * and the lineHeightFromAppearance theme flag is true, it reads a dimension from the appearance
 * style and applies it as the line height. The static helper handles dimensions given directly or
 * as references to theme attributes.
 */
package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.evdevel.shadowamp.R;

import com.google.android.material.resources.MaterialAttributes;

public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Returns the first non-negative dimension among the indexes, resolving theme attribute references
    public static int resolveDimensionPixelSize(Context context, TypedArray array, int... indexes) {
        int length = indexes.length;
        // -1 means nothing found yet, and the loop stops at the first index that gives a value of
        // 0 or more. For example, with indexes 1 and 2, a missing 1 falls through to 2.
        int size = -1;
        for (int i = 0; i < length && size < 0; i++) {
            int index = indexes[i];
            TypedValue typedValue = new TypedValue();
            // Type 2 is TypedValue.TYPE_ATTRIBUTE: the entry points at a theme attribute, which is
            // looked up in the current theme. Any other type is read directly.
            if (!array.getValue(index, typedValue) || typedValue.type != 2) {
                size = array.getDimensionPixelSize(index, -1);
            } else {
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                size = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            }
        }
        return size;
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        // The flag counts as true when the theme does not define it.
        if (MaterialAttributes.resolveBoolean(context, R.attr.lineHeightFromAppearance, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, R.styleable.MaterialTextAppearance);
            // Tries styleable index 1, then index 2, of the appearance.
            int resolveDimensionPixelSize = resolveDimensionPixelSize(getContext(), obtainStyledAttributes, 1, 2);
            obtainStyledAttributes.recycle();
            // A negative result means neither index gave a size, so the current line height is
            // kept.
            if (resolveDimensionPixelSize >= 0) {
                setLineHeight(resolveDimensionPixelSize);
            }
        }
    }
}
