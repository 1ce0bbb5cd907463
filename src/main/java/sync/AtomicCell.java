/*
 * Single volatile reference swapped atomically through one static field updater shared by all
 * cells.
 */
package sync;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class AtomicCell {
    public static final AtomicReferenceFieldUpdater<AtomicCell, Object> UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(AtomicCell.class, Object.class, "value");
    public volatile Object value;

    public AtomicCell(Object value) {
        this.value = value;
    }

    /**
     * True only if value still was expected, compared by identity, and now holds update.
     */
    public boolean compareAndSet(Object expected, Object update) {
        return UPDATER.compareAndSet(this, expected, update);
    }
}
