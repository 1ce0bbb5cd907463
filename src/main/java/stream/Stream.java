package stream;

// A stream that is started or not.
public class Stream {
    public boolean started;
}
