// Stand-in for the edge-to-edge system-bar style: the scrim colours for light and dark mode, and the
// detector that tells which applies.
package androidx.activity;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class I_2 {
    public final int lightScrim;
    public final int darkScrim;
    public final Function1<Resources, Boolean> detectDarkMode;

    public I_2(int lightScrim, int darkScrim, Function1<Resources, Boolean> detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int scrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
