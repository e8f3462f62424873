// Stand-in for the compat interface of something that compat.DeferredUpdater refreshes.
package I;

public interface d {
    void r();
}
