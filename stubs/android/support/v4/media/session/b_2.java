// Stand-in for the support library's extra session binder interface: what a session built on that
// library hands a controller beside the platform token. The session side implements it.
package android.support.v4.media.session;

import android.os.IInterface;
import android.os.RemoteException;

public interface b_2 extends IInterface {
    String DESCRIPTOR = "android.support.v4.media.session.IMediaSession";

    /** Registers a callback for the session's events. */
    void h(g_2 callback) throws RemoteException;

    int getRepeatMode() throws RemoteException;

    int getShuffleMode() throws RemoteException;
}
