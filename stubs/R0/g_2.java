// Stand-in for Kotlin's object reference holder (a captured var): one field, a.
package R0;

public final class g_2 {
    public Object a;
}
