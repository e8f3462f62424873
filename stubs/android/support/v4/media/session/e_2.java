// Stand-in for the support library's platform controller callback: hands metadata, playback state and
// queue changes on to NowPlayingController.
package android.support.v4.media.session;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.support.v4.media.MediaMetadataCompat;

import java.util.List;

import app.ui.NowPlayingController;

public final class e_2 extends MediaController.Callback {
    public final NowPlayingController controller;

    public e_2(NowPlayingController controller) {
        this.controller = controller;
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        controller.updateMetadata(MediaMetadataCompat.a(metadata));
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        // Always forwards; the support library drops these once the callback is registered on the
        // extra binder.
        controller.updatePlaybackState(PlaybackStateCompat.fromPlaybackState(state));
    }

    @Override
    public void onQueueChanged(List<MediaSession.QueueItem> queue) {
        controller.updateQueue(MediaSessionCompat$QueueItem.a(queue));
    }
}
