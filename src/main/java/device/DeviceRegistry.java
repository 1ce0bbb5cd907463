package device;

/** The camera devices known to the camera component. */
public final class DeviceRegistry {
}
