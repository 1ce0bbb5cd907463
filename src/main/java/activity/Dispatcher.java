/*
 * Queues items and, on dispatch, hands each one to a single receiver in list order.
 */
package activity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

// Hands waiting items to its receiver.
public class Dispatcher {
    public final List<Object> waiting = new ArrayList<>();
    public final Consumer<Object> receiver;

    public Dispatcher(Consumer<Object> receiver) {
        this.receiver = receiver;
    }

    // delivers what is waiting, once
    public static void dispatch(Dispatcher dispatcher) {
        // If the receiver adds to waiting during this loop, the ArrayList iterator throws
        // ConcurrentModificationException.
        for (Object item : dispatcher.waiting) {
            dispatcher.receiver.accept(item);
        }
        dispatcher.waiting.clear();
    }
}
