package inject;

/** A provider that asks its source once and gives that instance from then on. */
public final class Memoizer implements InstanceProvider {
    private final InstanceProvider source;
    private boolean done;
    private Object instance;

    private Memoizer(InstanceProvider source) {
        this.source = source;
    }

    public static InstanceProvider memoize(InstanceProvider source) {
        return new Memoizer(source);
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            instance = source.get();
            done = true;
        }
        return instance;
    }
}
