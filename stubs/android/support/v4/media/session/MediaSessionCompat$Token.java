// Stand-in for the support library's MediaSessionCompat.Token: the platform token and, once the session
// has handed it over, the session's extra binder.
package android.support.v4.media.session;

public final class MediaSessionCompat$Token {
    public final Object token;
    private b_2 extraBinder;

    public MediaSessionCompat$Token(Object platformToken) {
        token = platformToken;
    }

    /** The extra binder, or null. */
    public synchronized b_2 a() {
        return extraBinder;
    }

    public synchronized void setExtraBinder(b_2 binder) {
        extraBinder = binder;
    }
}
