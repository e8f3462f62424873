// Stand-in for the support library's PlaybackStateCompat: the state (a), the position (b), and the
// speed and update time that advance the position while playing.
package android.support.v4.media.session;

import android.media.session.PlaybackState;

public final class PlaybackStateCompat {
    public final int a;
    public final long b;
    public final float speed;
    public final long lastPositionUpdateTime;

    public PlaybackStateCompat(int state, long position, float speed, long lastPositionUpdateTime) {
        this.a = state;
        this.b = position;
        this.speed = speed;
        this.lastPositionUpdateTime = lastPositionUpdateTime;
    }

    /** Null for null. */
    public static PlaybackStateCompat fromPlaybackState(PlaybackState state) {
        if (state == null) {
            return null;
        }
        // The support library also copies the actions, buffered position, error message, custom
        // actions and extras.
        return new PlaybackStateCompat(state.getState(), state.getPosition(), state.getPlaybackSpeed(),
                state.getLastPositionUpdateTime());
    }
}
