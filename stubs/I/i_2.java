// Stand-in for the compat locale list used below API 24, where there is no platform LocaleList.
package I;

import java.util.Arrays;
import java.util.Locale;

public final class i_2 implements j_2 {
    private final Locale[] locales;

    public i_2(Locale[] locales) {
        // Keeps nulls and duplicates; androidx's LocaleListCompatWrapper throws
        // NullPointerException on a null locale and drops repeats.
        this.locales = locales.clone();
    }

    @Override
    public Object a() {
        return Arrays.asList(locales);
    }

    @Override
    public String b() {
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < locales.length; i++) {
            if (i > 0) {
                tags.append(',');
            }
            tags.append(locales[i].toLanguageTag());
        }
        return tags.toString();
    }

    @Override
    public Locale get(int index) {
        return locales[index];
    }

    @Override
    public int size() {
        return locales.length;
    }

    @Override
    public boolean isEmpty() {
        return locales.length == 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && a().equals(((j_2) other).a());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(locales);
    }

    @Override
    public String toString() {
        return Arrays.toString(locales);
    }
}
