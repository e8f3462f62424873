// Stand-in for Kotlin's empty list under its short name: hands on to the stdlib's emptyList().
package K0;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class d {
    public static final List<Object> a = CollectionsKt.emptyList();
}
