// Stand-in for the compat delegate's saved-state provider. The delegate keeps no state of its own on
// top of the platform activity, so it saves an empty bundle.
package state;

import android.app.Activity;
import android.os.Bundle;

public final class DelegateStateSaver {
    public DelegateStateSaver(Activity activity) {
    }

    public Bundle saveState() {
        return new Bundle();
    }
}
