// Stand-in for the support library's controller implementation: the platform controller (a), a lock (b),
// the callbacks waiting for the session's extra binder (c), each registered callback's g_2 (d) and the
// token (e). A session built on that library hands over its extra binder in answer to a command. Only
// a binder of this process is taken: the library's cross-process proxy is not rebuilt here, and without
// it the repeat and shuffle modes stay unknown.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.NowPlayingController;

public final class h {
    public static final String COMMAND_GET_EXTRA_BINDER = "android.support.v4.media.session.command.GET_EXTRA_BINDER";
    public static final String KEY_EXTRA_BINDER = "android.support.v4.media.session.EXTRA_BINDER";

    public final MediaController a;
    public final Object b = new Object();
    public final List<NowPlayingController> c = new ArrayList<>();
    public final HashMap<NowPlayingController, g_2> d = new HashMap<>();
    public final MediaSessionCompat$Token e;

    public h(Context context, MediaSessionCompat$Token token) {
        a = new MediaController(context, (MediaSession.Token) token.token);
        e = token;
        if (token.a() == null) {
            a.sendCommand(COMMAND_GET_EXTRA_BINDER, null, new ResultReceiver(new Handler()) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    attachExtraBinder(resultData);
                }
            });
        }
    }

    /** Takes the extra binder from the session's answer and registers the callbacks waiting for it. */
    void attachExtraBinder(Bundle resultData) {
        IBinder binder = resultData == null ? null : resultData.getBinder(KEY_EXTRA_BINDER);
        IInterface extraBinder = binder == null ? null : binder.queryLocalInterface(b_2.DESCRIPTOR);
        if (!(extraBinder instanceof b_2)) {
            return;
        }
        synchronized (b) {
            e.setExtraBinder((b_2) extraBinder);
            for (NowPlayingController callback : c) {
                g_2 stub = new g_2(callback);
                d.put(callback, stub);
                callback.callback = stub;
                try {
                    ((b_2) extraBinder).h(stub);
                    callback.sendMessage(13, null, null);
                } catch (RemoteException ex) {
                    Log.e("MediaControllerCompat", "Dead object in registerCallback.", ex);
                }
            }
            c.clear();
        }
    }

    /** Unregisters a callback from the platform controller and drops it from c and d. */
    public void b(NowPlayingController callback) {
        // Once the token holds an extra binder, the support library also unregisters the
        // callback's g_2 from that binder, and otherwise only removes it from the pending list;
        // this stub never calls the binder.
        a.unregisterCallback(callback.controllerCallback);
        synchronized (b) {
            c.remove(callback);
            if (d.remove(callback) != null) {
                callback.callback = null;
            }
        }
    }
}
