package logging;

import encoding.EncoderMissingException;
import encoding.PayloadEncoder;

/** Encoder for types with no registered one. */
public interface FallbackEncoder extends PayloadEncoder<Object, Object> {
    FallbackEncoder MISSING = (v, ctx) -> {
        throw new EncoderMissingException("No encoder for " + v.getClass());
    };
}
