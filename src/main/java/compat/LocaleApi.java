/*
 * Static wrappers over platform locale APIs from API 24; LocaleListCompat calls createLocaleList
 * on API 24 and later.
 */
package compat;

import android.icu.text.DecimalFormatSymbols;
import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleApi {
    
    public static DecimalFormatSymbols getDecimalSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }

    public static LocaleList createLocaleList(Locale... localeArr) {
        return new LocaleList(localeArr);
    }
}
