/*
 * Fixtures shared by the activity tests. Static fields hold the one session's metadata, playback
 * state, queue and optional player, and the SessionState shadow returns them from every
 * MediaController, so the app's own controllers see what the test set. session() resets those
 * fields and lists a new controller with the session manager, launch() starts the activity, and
 * idle() advances the main looper. Tests call grantAccess and session before launch, so the app
 * finds both a listener and a session when it starts.
 */
package com.evdevel.shadowamp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.support.v4.media.session.b_2;
import android.support.v4.media.session.g_2;
import android.support.v4.media.session.h;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowTransportControls;

/** What a phone gives the app in the tests: notification access, a player's session, the launch. */
final class Phone {
    static MediaMetadata metadata;
    static PlaybackState state;
    static List<MediaSession.QueueItem> queue;
    static Player player;

    /** A player whose session library hands controllers an extra binder with its repeat and shuffle modes. */
    static final class Player extends Binder implements b_2 {
        int repeatMode;
        int shuffleMode;
        /**
         * Set by h; tests call it to report mode changes back to the app.
         */
        g_2 callback;

        Player(int repeatMode, int shuffleMode) {
            this.repeatMode = repeatMode;
            this.shuffleMode = shuffleMode;
            // Attaching itself as the local interface means an in-process lookup on this binder
            // returns this same object rather than a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void h(g_2 callback) {
            this.callback = callback;
        }

        @Override
        public int getRepeatMode() {
            return repeatMode;
        }

        @Override
        public int getShuffleMode() {
            return shuffleMode;
        }
    }

    /** Every controller of the session sees the session's state, as through the system's session service. */
    @Implements(MediaController.class)
    public static class SessionState extends ShadowMediaController {
        @Implementation
        protected MediaMetadata getMetadata() {
            return metadata;
        }

        @Implementation
        protected PlaybackState getPlaybackState() {
            return state;
        }

        @Implementation
        protected List<MediaSession.QueueItem> getQueue() {
            return queue;
        }

        /** The player answers the request for its extra binder, when it has one. */
        @Implementation
        protected void sendCommand(String command, Bundle args, ResultReceiver cb) {
            // When there is no player, or for any other command, nothing is sent back. The app
            // then gets no extra binder and its modes stay unknown.
            if (player != null && h.COMMAND_GET_EXTRA_BINDER.equals(command)) {
                Bundle result = new Bundle();
                result.putBinder(h.KEY_EXTRA_BINDER, player);
                cb.send(0, result);
            }
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void grantAccess() {
        // The platform lists enabled notification listeners in this secure setting as flattened
        // component names. Writing the app's MusicListener here grants access.
        Settings.Secure.putString(app().getContentResolver(), "enabled_notification_listeners",
                "com.evdevel.shadowamp/com.evdevel.shadowamp.MusicListener");
    }

    static Bitmap art(int color) {
        // A solid 32 by 32 bitmap, so every pixel has the given colour.
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    static MediaMetadata track(String title, String artist, Bitmap art, long duration) {
        return new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, artist)
                .putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, art)
                .putLong(MediaMetadata.METADATA_KEY_DURATION, duration).build();
    }

    static PlaybackState state(int playbackState, long position) {
        // At speed 1 the position advances one millisecond for each millisecond of elapsed time.
        return new PlaybackState.Builder().setState(playbackState, position, 1f).build();
    }

    /** A player's active session, listed by the session manager, with the given state and queue. */
    static MediaController session(MediaMetadata track, PlaybackState playback, String... queueTitles) {
        metadata = track;
        state = playback;
        // player is cleared so that a mode binder from an earlier setup does not carry over; tests
        // that need one set it afterwards.
        player = null;
        queue = new ArrayList<>();
        for (String title : queueTitles) {
            // Each item's queue id is its index: 0, 1 and so on.
            queue.add(new MediaSession.QueueItem(new MediaDescription.Builder().setTitle(title).build(), queue.size()));
        }
        MediaController controller = new MediaSession(app(), "player").getController();
        // This package name is what the app saves as the last player.
        shadowOf(controller).setPackageName("com.example.player");
        // Listing the controller with the session manager is how the app finds it as an active
        // session.
        shadowOf(app().getSystemService(MediaSessionManager.class)).addController(controller);
        return controller;
    }

    static MainActivity launch() {
        // setup takes the activity through create to resume and makes it visible; idle(0) then
        // runs the tasks already posted for the current time.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return activity;
    }

    static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task that falls due by then,
        // delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The platform controller the app made for the adopted session. */
    static MediaController controllerOf(MainActivity activity) {
        return ((h) activity.mediaControllerCompat.impl).a;
    }

    static ShadowTransportControls transport(MainActivity activity) {
        // The transport-controls shadow records the last action, seek position and custom action
        // the app sent.
        return shadowOf(controllerOf(activity).getTransportControls());
    }
}
