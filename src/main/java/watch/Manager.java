/*
 * Closes each managed resource in list order.
 */
package watch;

import java.util.ArrayList;
import java.util.List;

// Closes what it manages.
public class Manager {
    public final List<AutoCloseable> managed = new ArrayList<>();

    /**
     * The first close that throws stops the loop and propagates, so later resources are not
     * closed.
     */
    public void close() throws Exception {
        for (AutoCloseable closeable : managed) {
            closeable.close();
        }
    }
}
