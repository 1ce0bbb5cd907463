/*
 * Registers, per output format, how LogEvent and EventSnapshot are written: JSON puts named fields
 * inside an object, while the binary form writes numbered fields. INSTANCE stays null until
 * ensureInitialized first creates it.
 */
package logging;

import encoding.TypedPayloadEncoder;
import jsonenc.JsonEncoderBuilder;
import jsonenc.JsonWriterContext;

/** Registers the encoders of LogEvent and EventSnapshot; fields: content (1), json (1), basic (2). */
public class EncoderRegistry {
    public static EncoderRegistry INSTANCE;

    public static synchronized void ensureInitialized() {
        if (INSTANCE == null) {
            INSTANCE = new EncoderRegistry();
        }
    }

    public void configure(JsonEncoderBuilder b) {
        // Because this goes into objectEncoders, JsonWriterContext wraps the written fields in
        // begin/end object. Calling configure twice on one builder replaces the entry.
        b.objectEncoders.put(LogEvent.class, (TypedPayloadEncoder<LogEvent, JsonWriterContext>)
                (e, c) -> c.add("content", e.envelope.content));
        b.objectEncoders.put(EventSnapshot.class, (TypedPayloadEncoder<EventSnapshot, JsonWriterContext>)
                (s, c) -> c.add("json", s.json).add("basic", s.basic));
    }

    public void configure(ProtoEncoderBuilder b) {
        b.objectEncoders.put(LogEvent.class, (TypedPayloadEncoder<LogEvent, ProtoOutputContext>)
                (e, c) -> c.add(1, e.envelope.content));
        b.objectEncoders.put(EventSnapshot.class, (TypedPayloadEncoder<EventSnapshot, ProtoOutputContext>)
                (s, c) -> c.add(1, s.json).add(2, s.basic));
    }
}
