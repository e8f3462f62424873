/*
 * Stores the current target under this object's monitor, first waiting while busy is set. If the
 * new target differs from the stored one and pendingRefresh is set, it calls r() on the new
 * target.
 */
package compat;

import I.d;

public final class DeferredUpdater {

    public d current;
    public boolean pendingRefresh;
    public boolean busy;

    public final void setTarget(d refreshable) {

        synchronized (this) {

            // Wait until no update is in progress
            while (busy) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }

            if (current == refreshable) {
                return;
            }

            current = refreshable;

            if (!pendingRefresh) {
                return;
            }
        }
        
        // Runs after the synchronized block, so r() is called without holding this object's
        // monitor.
        refreshable.r();
    }
}
