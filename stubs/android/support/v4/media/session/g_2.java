// Stand-in for the support library's callback handed to the session's extra binder: its events go
// through NowPlayingController.sendMessage to the handler f_2.
package android.support.v4.media.session;

import android.support.v4.media.MediaMetadataCompat;

import java.util.List;

import app.ui.NowPlayingController;

/**
 * Unlike the library's callback, which is a Binder the session calls across processes, this stub
 * is a plain object with no binder behind it.
 */
public final class g_2 {
    public static final int MSG_UPDATE_PLAYBACK_STATE = 2;
    public static final int MSG_UPDATE_METADATA = 3;
    public static final int MSG_UPDATE_QUEUE = 5;
    public static final int MSG_UPDATE_REPEAT_MODE = 9;

    public final NowPlayingController controller;

    public g_2(NowPlayingController controller) {
        this.controller = controller;
    }

    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        controller.sendMessage(MSG_UPDATE_PLAYBACK_STATE, state, null);
    }

    public void onMetadataChanged(MediaMetadataCompat metadata) {
        controller.sendMessage(MSG_UPDATE_METADATA, metadata, null);
    }

    public void onQueueChanged(List<MediaSessionCompat$QueueItem> queue) {
        controller.sendMessage(MSG_UPDATE_QUEUE, queue, null);
    }

    public void onRepeatModeChanged(int repeatMode) {
        controller.sendMessage(MSG_UPDATE_REPEAT_MODE, repeatMode, null);
    }
}
