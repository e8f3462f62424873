// Stand-in for the support library's callback message handler: on its looper, while attached (a), it
// hands the messages NowPlayingController.sendMessage posts to NowPlayingController's update methods.
package android.support.v4.media.session;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.MediaMetadataCompat;

import java.util.List;

import app.ui.NowPlayingController;

public final class f_2 extends Handler {
    public boolean a;
    public final NowPlayingController controller;

    public f_2(NowPlayingController controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        if (!a) {
            return;
        }
        // Handles four kinds; the support library's handler also dispatches events, extras, queue
        // title, volume, shuffle, captioning, session destroyed and session ready.
        switch (msg.what) {
            case g_2.MSG_UPDATE_PLAYBACK_STATE:
                controller.updatePlaybackState((PlaybackStateCompat) msg.obj);
                break;
            case g_2.MSG_UPDATE_METADATA:
                controller.updateMetadata((MediaMetadataCompat) msg.obj);
                break;
            case g_2.MSG_UPDATE_QUEUE:
                controller.updateQueue((List<MediaSessionCompat$QueueItem>) msg.obj);
                break;
            case g_2.MSG_UPDATE_REPEAT_MODE:
                controller.updateRepeatMode((Integer) msg.obj);
                break;
            default:
                // 8 (binder died) and 13 (session ready) have no update here.
                break;
        }
    }
}
