// Stand-in for the edge-to-edge system-bar style: the scrim colours for light and dark mode. The
// dark-mode detector it is built with is the one MainActivity asks itself before e0.
package androidx.activity;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class I_2 {
    public final int lightScrim;
    public final int darkScrim;

    public I_2(int lightScrim, int darkScrim, Function1<Resources, Boolean> detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
    }

    public int scrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
