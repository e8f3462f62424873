// Stand-in for the Kotlin sequence steps of the settings dialog's walk: kind 2 expands each view into
// itself and all views under it, kind 0 keeps only the MaterialSwitch views.
package X0;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import M.Q_2;

public final class c_2 implements Iterable<Object> {
    public final int kind;
    public final Iterable<?> source;

    public c_2(int kind, Object source) {
        this.kind = kind;
        this.source = (Iterable<?>) source;
    }

    @Override
    public Iterator<Object> iterator() {
        List<Object> items = new ArrayList<>();
        for (Object item : source) {
            if (kind == 2) {
                items.add(item);
                for (Object descendant : new c_2(2, new Q_2((View) item, null))) {
                    items.add(descendant);
                }
            } else if (item instanceof MaterialSwitch) {
                items.add(item);
            }
        }
        return items.iterator();
    }
}
