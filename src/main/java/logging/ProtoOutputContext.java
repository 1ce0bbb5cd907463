/*
 * Writes each field as a tag varint (the field number shifted left three, plus the wire type)
 * followed by its value. A nested value is first encoded into a scratch buffer by a child context
 * that shares the same maps, so its length prefix is known before anything reaches out.
 */
package logging;

import encoding.PayloadEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/** Writes fields in the protobuf wire format; nested objects go through their registered encoders. */
public class ProtoOutputContext {
    private final OutputStream out;
    private final Map<Class<?>, PayloadEncoder> objects, values;
    private final FallbackEncoder fallback;

    public ProtoOutputContext(OutputStream out, Map<Class<?>, PayloadEncoder> objects,
            Map<Class<?>, PayloadEncoder> values, FallbackEncoder fallback) {
        this.out = out;
        this.objects = objects;
        this.values = values;
        this.fallback = fallback;
    }

    /** Field number field: a boolean as a varint, anything else length-delimited; null is left out. */
    public ProtoOutputContext add(int field, Object v) throws IOException {
        if (v instanceof Boolean) {
            // Wire type 0; for example, field 2 set to true gives the bytes 0x10 0x01.
            varint(field << 3);
            varint((Boolean) v ? 1 : 0);
        } else if (v != null) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            ProtoOutputContext inner = new ProtoOutputContext(body, objects, values, fallback);
            PayloadEncoder e = objects.get(v.getClass());
            if (e == null) {
                e = values.get(v.getClass());
            }
            (e != null ? e : fallback).encode(v, inner);
            // Wire type 2; field 1 gives the tag 0x0A. If the encoder threw, nothing for this
            // field was written to out.
            varint(field << 3 | 2);
            varint(body.size());
            body.writeTo(out);
        }
        return this;
    }

    private void varint(int n) throws IOException {
        // Emits seven bits per byte, low bits first, with the high bit set while more bytes
        // follow: 300 becomes 0xAC 0x02.
        for (; (n & ~0x7f) != 0; n >>>= 7) {
            out.write(n & 0x7f | 0x80);
        }
        out.write(n);
    }
}
