package resources;

// A value released through Threads.release.
public class Resource {
    public final Object value;

    public Resource(Object value) {
        this.value = value;
    }
}
