// Stand-in for the Material text-appearance attribute array that widget.LineHeightTextView reads:
// android:lineHeight at index 1, the app's lineHeight at 2 (sorted, as obtainStyledAttributes needs).
package i0;

import com.evdevel.shadowamp.R;

public final class a_2 {
    public static final int[] s = {android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};
}
