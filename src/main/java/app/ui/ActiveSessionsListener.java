/*
 * Responds to a change in the active media sessions by taking the first controller in the list and
 * moving the activity's shared mediaCallback off the previously held controller holder onto a new
 * holder built from that controller's session token. It then feeds the callback the new session's
 * metadata, playback state and queue, posts a PendingAction on the activity's main handler for 500
 * ms later and stores the session's package name. All state it touches lives on the MainActivity
 * it was built with.
 */
package app.ui;

import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.b_2;
import android.support.v4.media.session.g_2;
import android.support.v4.media.session.h;
import android.util.Log;

import com.evdevel.shadowamp.MainActivity;

import compat.MediaControllerHolder;
import tasks.PendingAction;

import java.util.List;
import java.util.Set;

public final class ActiveSessionsListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    public final MainActivity activity;

    public ActiveSessionsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActiveSessionsChanged(List<MediaController> controllers) {
        MainActivity a = this.activity;

        // A null or empty list returns at once and leaves the old controller registered; otherwise
        // only the first controller in the list is used.
        if (controllers == null || controllers.isEmpty()) return;

        MediaController controller = controllers.get(0);
        if (controller == null) return;

        // The callback leaves the controller adopted before, as on pause, so that session stops
        // reaching the screen.
        MediaControllerHolder previous = a.mediaControllerCompat;
        // remove returns true only when the callback was in the old holder's set, so b and
        // setHandler(null) run only for a callback actually registered there.
        if (previous != null && ((Set) previous.callbacks).remove(a.mediaCallback)) {
            ((h) previous.impl).b(a.mediaCallback);
            a.mediaCallback.setHandler(null);
        }

        // wrap the first active session in a compat controller
        a.mediaControllerCompat = new MediaControllerHolder(
                a,
                controller.getSessionToken() != null ? new MediaSessionCompat$Token(controller.getSessionToken()) : null
        );

        // The position is narrowed from long to int, so a value above Integer.MAX_VALUE wraps; a
        // null playback state gives 0.
        a.pendingPosition = (int) (controller.getPlaybackState() != null
                ? controller.getPlaybackState().getPosition()
                : 0L);

        MediaControllerHolder s = a.mediaControllerCompat;
        if (s != null) {
            NowPlayingController callback = a.mediaCallback;
            if (callback == null) {
                throw new IllegalArgumentException("callback must not be null");
            }

            // A callback already in s.callbacks is not registered again; only a warning is logged.
            if (!((Set) s.callbacks).add(callback)) {
                Log.w("MediaControllerCompat", "the callback has already been registered");
            } else {
                // new Handler() binds to the calling thread's Looper, and the same handler is
                // given both to the callback and to registerCallback.
                Handler handler = new Handler();
                callback.setHandler(handler);

                h hVar = (h) s.impl;
                hVar.a.registerCallback(callback.controllerCallback, handler);

                Object obj = hVar.b;
                // hVar.d, hVar.c and callback.callback are changed under hVar.b's lock, so they change
                // together.
                synchronized (obj) {
                    // When hVar.e.a() is non-null the callback is wrapped in a g_2, mapped in
                    // hVar.d and passed to h, then sent message 13; otherwise it waits in hVar.c
                    // with callback.callback cleared.
                    if (hVar.e.a() != null) {
                        g_2 c = new g_2(callback);
                        hVar.d.put(callback, c);
                        callback.callback = c;
                        try {
                            ((b_2) hVar.e.a()).h(c);
                            callback.sendMessage(13, null, null);
                        } catch (RemoteException e) {
                            Log.e("MediaControllerCompat", "Dead object in registerCallback.", e);
                        }
                    } else {
                        callback.callback = null;
                        hVar.c.add(callback);
                    }
                }
            }
        }

        NowPlayingController callback = a.mediaCallback;
        MediaControllerHolder sx = a.mediaControllerCompat;
        // Each of the three updates gets null when the holder or the value read through it is
        // null, otherwise the value converted by the named a method.
        callback.updateMetadata(
                (sx == null || ((h) sx.impl).a.getMetadata() == null) ? null
                        : MediaMetadataCompat.a(((h) sx.impl).a.getMetadata()));

        a.mediaCallback.updatePlaybackState(a.mediaControllerCompat != null ? a.mediaControllerCompat.x() : null);
        a.mediaCallback.updateQueue(
                (a.mediaControllerCompat == null || ((h) a.mediaControllerCompat.impl).a.getQueue() == null) ? null
                        : MediaSessionCompat$QueueItem.a(((h) a.mediaControllerCompat.impl).a.getQueue()));

        // schedule a refresh after 500 ms
        a.mainHandler.postDelayed(new PendingAction(5, a), 500L);

        // pendingPosition holds the session position only through the updates above and is back to
        // 0 when this method returns.
        a.pendingPosition = 0;
        // getPreferences(0) opens the activity's private preferences; lastPackage is overwritten
        // on each accepted change.
        a.getPreferences(0).edit().putString("lastPackage", controller.getPackageName().toString()).apply();
    }
}
