// Stand-in for the compat activity base (AndroidX's component activity): an android.app.Activity with
// a saved-state registry (i.b) and context-available listeners (h).
package appcompat;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import state.SavedStateRegistryController;

public class CompatActivity extends Activity {

    public final SavedStateRegistryController i = new SavedStateRegistryController();

    private final List<DelegateContextListener> contextListeners = new ArrayList<>();

    /** Adds a listener that is called when the activity is created. */
    public final void h(DelegateContextListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (DelegateContextListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        // Unlike AndroidX's ComponentActivity, this stub never restores the saved-state registry
        // here; it only saves it.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        i.b.saveTo(outState);
    }
}
