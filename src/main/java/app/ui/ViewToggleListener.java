/*
 * Handles one settings switch per instance, chosen by kind: kinds 0 to 7 each show or hide a part
 * of MainActivity's now-playing screen, or set a window flag, and store the switch state under a
 * preference key, while any other kind forwards the change to a listener held by a Chip. Cases
 * that flip a label also recompute the view tied to it: titleArtist follows title and artist,
 * divider follows duration and current time. Visibility values used are View.VISIBLE (0) and
 * View.GONE (8).
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.evdevel.shadowamp.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ViewToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Cases 0 to 7 need target to be a MainActivity and the default case needs a Chip; any other
     * object makes the cast throw ClassCastException.
     */
    public final int kind;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it, so one field holds
     * either kind of target.
     */
    public final KeyEvent.Callback target;

    public ViewToggleListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // i and i2 are reused per case: i2 starts as GONE and becomes VISIBLE when the view should
        // show; i first marks a hidden view, later a visible one.
        int i = 0;
        int i2 = 8;
        // kind selects which display option this switch controls
        switch (this.kind) {
            case 0:
                KeyEvent.Callback callback = this.target;
                MainActivity mainActivity = (MainActivity) callback;
                // screenOn and the stored preference take z directly; window flag 128 is added
                // when z is true and cleared when it is false.
                mainActivity.screenOn = z;
                mainActivity.getPreferences(0).edit().putBoolean("screenOn", z).apply();
                if (z) {
                    mainActivity.getWindow().addFlags(128);
                    return;
                } else {
                    mainActivity.getWindow().clearFlags(128);
                    return;
                }
            case 1:
                KeyEvent.Callback callback2 = this.target;
                MainActivity mainActivity2 = (MainActivity) callback2;
                View view = mainActivity2.musicControls;
                if (view == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it never runs; a view field never assigned fails here.
                    Intrinsics.throwUninitializedPropertyAccessException("musicControls");
                    throw null;
                }
                // The view is flipped from its current visibility, not set from z; anything not
                // VISIBLE, INVISIBLE included, becomes VISIBLE, and z only goes into preferences.
                if (view.getVisibility() != 0) {
                    i2 = 0;
                }
                view.setVisibility(i2);
                mainActivity2.getPreferences(0).edit().putBoolean("showControls", z).apply();
                return;
            case 2:
                KeyEvent.Callback callback3 = this.target;
                MainActivity mainActivity3 = (MainActivity) callback3;
                View view2 = mainActivity3.titleTxt;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                    throw null;
                }
                // i becomes 1 when titleTxt is not visible, which then shows it; a visible title
                // is set to GONE.
                if (view2.getVisibility() != 0) {
                    i = 1;
                }
                view2.setVisibility(i != 0 ? 0 : 8);
                mainActivity3.getPreferences(0).edit().putBoolean("showTitle", z).apply();
                View view3 = mainActivity3.titleArtist;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleArtist");
                    throw null;
                }
                View view4 = mainActivity3.titleTxt;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                    throw null;
                }
                // i is reused: titleArtist is VISIBLE when title or artist is visible after the
                // flip. Example: title just hidden, artist shown gives 0 | 1 = 1, so titleArtist
                // stays VISIBLE.
                i = view4.getVisibility() == 0 ? 1 : 0;
                View view5 = mainActivity3.artistTxt;
                if (view5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("artistTxt");
                    throw null;
                }
                if ((i | (view5.getVisibility() == 0 ? 1 : 0)) != 0) {
                    i2 = 0;
                }
                view3.setVisibility(i2);
                return;
            case 3:
                KeyEvent.Callback callback4 = this.target;
                MainActivity mainActivity4 = (MainActivity) callback4;
                View view6 = mainActivity4.artistTxt;
                if (view6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("artistTxt");
                    throw null;
                }
                // Mirrors the title case for artistTxt and the showArtist key.
                if (view6.getVisibility() != 0) {
                    i = 1;
                }
                view6.setVisibility(i != 0 ? 0 : 8);
                mainActivity4.getPreferences(0).edit().putBoolean("showArtist", z).apply();
                View view7 = mainActivity4.titleArtist;
                if (view7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleArtist");
                    throw null;
                }
                View view8 = mainActivity4.titleTxt;
                if (view8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                    throw null;
                }
                i = view8.getVisibility() == 0 ? 1 : 0;
                View view9 = mainActivity4.artistTxt;
                if (view9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("artistTxt");
                    throw null;
                }
                // Same OR rule as the title case: titleArtist hides only when both labels are
                // hidden.
                if ((i | (view9.getVisibility() == 0 ? 1 : 0)) != 0) {
                    i2 = 0;
                }
                view7.setVisibility(i2);
                return;
            case 4:
                KeyEvent.Callback callback5 = this.target;
                MainActivity mainActivity5 = (MainActivity) callback5;
                View view10 = mainActivity5.artCover;
                if (view10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("artCover");
                    throw null;
                }
                // Same flip-from-current-state rule as showControls, applied to artCover.
                if (view10.getVisibility() != 0) {
                    i2 = 0;
                }
                view10.setVisibility(i2);
                mainActivity5.getPreferences(0).edit().putBoolean("showArt", z).apply();
                return;
            case 5:
                KeyEvent.Callback callback6 = this.target;
                MainActivity mainActivity6 = (MainActivity) callback6;
                View view11 = mainActivity6.durationTxt;
                if (view11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("durationTxt");
                    throw null;
                }
                // Flips durationTxt the way the title case flips titleTxt, then saves
                // showDuration.
                if (view11.getVisibility() != 0) {
                    i = 1;
                }
                view11.setVisibility(i != 0 ? 0 : 8);
                mainActivity6.getPreferences(0).edit().putBoolean("showDuration", z).apply();
                View view12 = mainActivity6.divider;
                if (view12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("divider");
                    throw null;
                }
                View view13 = mainActivity6.durationTxt;
                if (view13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("durationTxt");
                    throw null;
                }
                i = view13.getVisibility() == 0 ? 1 : 0;
                View view14 = mainActivity6.currentTxt;
                if (view14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentTxt");
                    throw null;
                }
                // The divider uses AND: it shows only while both durationTxt and currentTxt are
                // visible. Example: duration just hidden, current shown gives 0 & 1 = 0, so
                // divider becomes GONE.
                if ((i & (view14.getVisibility() == 0 ? 1 : 0)) != 0) {
                    i2 = 0;
                }
                view12.setVisibility(i2);
                return;
            case 6:
                KeyEvent.Callback callback7 = this.target;
                MainActivity mainActivity7 = (MainActivity) callback7;
                View view15 = mainActivity7.currentTxt;
                if (view15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentTxt");
                    throw null;
                }
                if (view15.getVisibility() != 0) {
                    i = 1;
                }
                view15.setVisibility(i != 0 ? 0 : 8);
                mainActivity7.getPreferences(0).edit().putBoolean("showCurrent", z).apply();
                View view16 = mainActivity7.divider;
                if (view16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("divider");
                    throw null;
                }
                View view17 = mainActivity7.durationTxt;
                if (view17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("durationTxt");
                    throw null;
                }
                i = view17.getVisibility() == 0 ? 1 : 0;
                View view18 = mainActivity7.currentTxt;
                if (view18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentTxt");
                    throw null;
                }
                // Same AND rule for the divider, after flipping currentTxt.
                if ((i & (view18.getVisibility() == 0 ? 1 : 0)) != 0) {
                    i2 = 0;
                }
                view16.setVisibility(i2);
                return;
            case 7:
                KeyEvent.Callback callback8 = this.target;
                MainActivity mainActivity8 = (MainActivity) callback8;
                View view19 = mainActivity8.seekBar;
                if (view19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("seekBar");
                    throw null;
                }
                // Same flip-from-current-state rule as cases 1 and 4, applied to seekBar.
                if (view19.getVisibility() != 0) {
                    i2 = 0;
                }
                view19.setVisibility(i2);
                mainActivity8.getPreferences(0).edit().putBoolean("showSeekbar", z).apply();
                return;
            default:
                // Any kind outside 0 to 7 treats target as a Chip and passes the same button and z
                // to the listener in its field n; nothing happens when that field is null.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) this.target).n;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
