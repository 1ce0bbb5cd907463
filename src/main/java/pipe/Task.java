package pipe;

import lifetime.Request;

// Job of one kind on a request; run() does the request's work.
public class Task implements Runnable {
    public final Request request;
    public final Object arg;
    public final int kind;

    public Task(Request request, Object arg, int kind) {
        this.request = request;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        request.work.run();
    }
}
