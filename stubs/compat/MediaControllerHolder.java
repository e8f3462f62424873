// Stand-in for the support library's MediaControllerCompat: a platform MediaController for the token,
// with the registered callbacks and the implementation h.
package compat;

import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.b_2;
import android.support.v4.media.session.h;
import android.support.v4.media.session.l_2;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class MediaControllerHolder {
    public final Set<Object> callbacks = new HashSet<>();
    public final h impl;

    public MediaControllerHolder(Context context, MediaSessionCompat$Token token) {
        impl = new h(context, token);
    }

    /** The current playback state, or null. */
    public PlaybackStateCompat x() {
        // MediaControllerCompat first asks the session's extra binder for the playback state; this
        // stub reads only the platform controller.
        return PlaybackStateCompat.fromPlaybackState(impl.a.getPlaybackState());
    }

    /** The repeat mode from the session's extra binder, or -1 (unknown). */
    public int y() {
        return modeFromExtraBinder(true);
    }

    /** The shuffle mode from the session's extra binder, or -1 (unknown). */
    public int z() {
        return modeFromExtraBinder(false);
    }

    private int modeFromExtraBinder(boolean repeat) {
        b_2 extraBinder = impl.e.a();
        if (extraBinder != null) {
            try {
                return repeat ? extraBinder.getRepeatMode() : extraBinder.getShuffleMode();
            } catch (RemoteException ex) {
                Log.e("MediaControllerCompat", "Dead object in getting the repeat or shuffle mode.", ex);
            }
        }
        return -1;
    }

    public l_2 B() {
        return new l_2(impl.a.getTransportControls());
    }
}
