package async;

/** A scope that the camera's tasks run in. */
public interface TaskScope {
}
