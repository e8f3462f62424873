// Stand-in for the support library's MediaDescriptionCompat: the title, b.
package android.support.v4.media;

public final class MediaDescriptionCompat {
    public final CharSequence b;

    public MediaDescriptionCompat(CharSequence title) {
        b = title;
    }
}
