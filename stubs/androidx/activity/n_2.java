// Stand-in for the edge-to-edge defaults: the light (a) and dark (b) navigation-bar scrims, and the
// chosen implementation (c), cached.
package androidx.activity;

import android.graphics.Color;

public final class n_2 {
    public static final int a = Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static final int b = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    public static android.support.v4.media.session.r_2 c;
}
