package quirks;

import core.QuirkSet;

/** The device-wide quirks; empty until a caller adds the ones this device has. */
public final class DeviceQuirkTable {
    private static final QuirkSet ALL = new QuirkSet();

    public static QuirkSet all() {
        return ALL;
    }
}
