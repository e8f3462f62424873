/*
 * Wraps a list of locales behind the j_2 interface. forLocales chooses the implementation by SDK
 * level: a LocaleListWrapper around a platform LocaleList on API 24 and later, and i_2 below that.
 * forLanguageTags splits a comma-separated tag string and passes the parsed locales to forLocales.
 * equals, hashCode and toString all pass through to the chosen implementation.
 */
package compat;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import I.i_2;
import I.j_2;

public final class LocaleListCompat {

    public final j_2 impl;

    /**
     * Built by forLocales when the class loads, so its implementation also depends on the SDK
     * check.
     */
    public static final LocaleListCompat EMPTY = forLocales(new Locale[0]);

    public LocaleListCompat(j_2 localeListImpl) {
        impl = localeListImpl;
    }

    public static LocaleListCompat forLocales(Locale... localeArr) {

        if (Build.VERSION.SDK_INT >= 24) {

            LocaleList localeList = LocaleApi.createLocaleList(localeArr);

            return new LocaleListCompat(
                    new LocaleListWrapper(localeList));
        }

        return new LocaleListCompat(new i_2(localeArr));
    }

    public static LocaleListCompat forLanguageTags(String str) {

        // Null and empty input both return the shared EMPTY instance instead of a new object.
        if (str == null || str.isEmpty()) return EMPTY;

        // A limit of -1 keeps trailing empty entries, so "en,fr," splits into three tags and gives
        // three locales.
        String[] tags = str.split(",", -1);

        Locale[] locales = new Locale[tags.length];

        for (int i = 0; i < tags.length; ++i) {
            locales[i] = Locale.forLanguageTag(tags[i]);
        }

        return forLocales(locales);
    }

    @Override
    public final boolean equals(Object o) {
        // Two wrappers are equal only when their implementations are equal.
        if (o instanceof LocaleListCompat) return impl.equals(((LocaleListCompat) o).impl);
        return false;
    }

    @Override
    public final int hashCode() {
        return impl.hashCode();
    }

    @Override
    public final String toString() {
        return impl.toString();
    }
}
