// Stand-in for the compat locale-list interface: the list behind LocaleListCompat.
package I;

import java.util.Locale;

public interface j_2 {
    /** The platform list (or what stands for it below API 24). */
    Object a();

    /** The language tags, comma-separated. */
    String b();

    Locale get(int index);

    int size();

    boolean isEmpty();
}
