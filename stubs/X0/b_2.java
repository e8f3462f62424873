// Stand-in for the Kotlin sequence iterator over the last step of a walk.
package X0;

import java.util.Iterator;

public final class b_2 implements Iterator<Object> {
    private final Iterator<?> iterator;

    public b_2(Object sequence) {
        iterator = ((Iterable<?>) sequence).iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
