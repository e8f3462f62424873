// Stand-in for the support library's MediaMetadataCompat: the metadata values (a) as a Bundle, copied
// from a platform MediaMetadata.
package android.support.v4.media;

import android.media.MediaMetadata;
import android.os.Bundle;
import android.os.Parcel;

public final class MediaMetadataCompat {
    public final Bundle a;

    public MediaMetadataCompat(Bundle values) {
        a = values;
    }

    /** Null for null; else the values of the platform MediaMetadata, which parcels them as one Bundle. */
    public static MediaMetadataCompat a(Object platformMetadata) {
        if (platformMetadata == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            ((MediaMetadata) platformMetadata).writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return new MediaMetadataCompat(parcel.readBundle(MediaMetadataCompat.class.getClassLoader()));
        } finally {
            parcel.recycle();
        }
    }
}
