// Stand-in for the compat view-tree walk's first step: the children of a view.
package M;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Q_2 implements Iterable<View> {
    public final View view;

    /** The second argument is the continuation of the walk's coroutine, null to start it. */
    public Q_2(View view, Object continuation) {
        this.view = view;
    }

    @Override
    public Iterator<View> iterator() {
        List<View> children = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
        }
        return children.iterator();
    }
}
