/*
 * Adapts a platform LocaleList to the j_2 interface, and every method passes through to the held
 * list. a() exposes the raw list, and equals uses it to compare against the other object's list
 * through TimeZones.localeListEquals.
 */
package compat;

import android.os.LocaleList;

import java.util.Locale;

import I.j_2;

public final class LocaleListWrapper implements j_2 {

    public final LocaleList list;

    public LocaleListWrapper(Object obj) {
        // The constructor throws ClassCastException unless it is given a platform LocaleList.
        list = (LocaleList) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        // Gets the other object's raw value through a() and asks this list whether it equals that
        // value.
        return TimeZones.localeListEquals(((j_2) obj).a(), list);
    }

    @Override
    public final Locale get(int i) {
        return list.get(i);
    }

    @Override
    public final String b() {
        return list.toLanguageTags();
    }

    @Override
    public final int hashCode() {
        return list.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final String toString() {
        return list.toString();
    }

    @Override
    public final Object a() {
        return list;
    }
}
