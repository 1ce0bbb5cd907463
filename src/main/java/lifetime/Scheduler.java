package lifetime;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

// Keeps teardown runnables per lane until the lane is run.
public class Scheduler {
    private final Map<Lane, List<Runnable>> lanes = new EnumMap<>(Lane.class);

    public synchronized void post(Lane lane, Runnable runnable) {
        lanes.computeIfAbsent(lane, l -> new ArrayList<>()).add(runnable);
    }

    // runs (once) what was posted on the lane
    public void run(Lane lane) {
        List<Runnable> posted;
        synchronized (this) {
            posted = lanes.remove(lane);
        }
        if (posted != null) {
            for (Runnable runnable : posted) {
                runnable.run();
            }
        }
    }
}
