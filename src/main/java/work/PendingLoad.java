package work;

// A load waiting to be dispatched.
public class PendingLoad {
}
