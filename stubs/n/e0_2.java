// Stand-in for the compat text view that widget.LineHeightTextView builds on: a platform TextView.
package n;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class e0_2 extends TextView {
    public e0_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
