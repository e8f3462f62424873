// Stand-in for the activity library's Parcelable that compat.BackInvokedApi reads from a Bundle.
package c;

import android.os.Parcel;
import android.os.Parcelable;

public final class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
