package device;

/** Receives graph events. */
public interface GraphListener {
}
