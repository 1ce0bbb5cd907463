package resources;

// A value released through Threads.release.
public class Handle {
    public final Object value;

    public Handle(Object value) {
        this.value = value;
    }
}
