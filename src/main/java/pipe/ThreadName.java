package pipe;

// A thread name.
public class ThreadName {
    public final String value;

    public ThreadName(String value) {
        this.value = value;
    }
}
