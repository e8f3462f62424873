// Stand-in for AndroidX's saved-state registry: each provider's bundle is saved with the activity's
// state under its key.
package state;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateRegistry {
    private final Map<String, DelegateStateSaver> providers = new LinkedHashMap<>();

    /** Registers a provider under a key. */
    public void e(String key, DelegateStateSaver provider) {
        // A duplicate key replaces the provider here, where AndroidX's registry throws
        // IllegalArgumentException.
        providers.put(key, provider);
    }

    public void saveTo(Bundle outState) {
        for (Map.Entry<String, DelegateStateSaver> entry : providers.entrySet()) {
            outState.putBundle(entry.getKey(), entry.getValue().saveState());
        }
    }
}
