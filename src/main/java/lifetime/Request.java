package lifetime;

// A request whose work a pipe.Task runs.
public class Request {
    public final Runnable work;

    public Request(Runnable work) {
        this.work = work;
    }
}
