/*
 * Binary-format counterpart of JsonEncoderBuilder: both maps start empty, unknown types reach the
 * throwing MISSING fallback, and flags is fixed at construction.
 */
package logging;

import encoding.PayloadEncoder;
import java.util.HashMap;

/** Encoder maps, keyed by class, for the binary encoding. */
public class ProtoEncoderBuilder {
    public final int flags;
    public HashMap<Class<?>, PayloadEncoder> objectEncoders = new HashMap<>();
    public HashMap<Class<?>, PayloadEncoder> valueEncoders = new HashMap<>();
    public FallbackEncoder fallbackEncoder = FallbackEncoder.MISSING;

    public ProtoEncoderBuilder(int flags) {
        this.flags = flags;
    }
}
