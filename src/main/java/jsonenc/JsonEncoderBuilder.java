/*
 * Mutable settings that a JsonWriterContext is built from. By default both maps are empty and null
 * fields are written. Types with no registered encoder go to the MISSING fallback, which throws.
 */
package jsonenc;

import encoding.PayloadEncoder;
import java.util.HashMap;
import logging.FallbackEncoder;

/** Encoder maps, keyed by class, for JSON. */
public class JsonEncoderBuilder {
    public HashMap<Class<?>, PayloadEncoder> objectEncoders = new HashMap<>();
    public HashMap<Class<?>, PayloadEncoder> valueEncoders = new HashMap<>();
    public FallbackEncoder fallbackEncoder = FallbackEncoder.MISSING;
    public boolean ignoreNullValues;
}
