/*
 * Two static bridges: an ICU time zone for "UTC", and the LocaleList equality check that
 * LocaleListWrapper.equals uses.
 */
package compat;

import android.icu.util.TimeZone;
import android.os.LocaleList;

public abstract class TimeZones {
    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static boolean localeListEquals(Object obj, LocaleList other) {
        return other.equals(obj);
    }
}
