package work;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

// Holds items back until flush hands them on.
public class Worker {
    public final List<Object> held = new ArrayList<>();
    public final Consumer<Object> out;

    public Worker(Consumer<Object> out) {
        this.out = out;
    }

    public void flush() {
        held.forEach(out);
        held.clear();
    }
}
