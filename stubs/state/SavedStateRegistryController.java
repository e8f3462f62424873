// Stand-in for AndroidX's saved-state registry controller: holds the registry, b.
package state;

public final class SavedStateRegistryController {
    public final SavedStateRegistry b = new SavedStateRegistry();
}
