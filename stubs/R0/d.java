// Stand-in for Kotlin's null-check intrinsics under their short name: hands on to kotlin.jvm.internal.Intrinsics.
package R0;

import kotlin.jvm.internal.Intrinsics;

public final class d {

    /** Throws when a parameter is null. */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws when a platform call returned null. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws for a lateinit property read before it was set. */
    public static void g(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
