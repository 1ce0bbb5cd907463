package jsonenc;

import android.util.JsonWriter;
import encoding.PayloadEncoder;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import logging.FallbackEncoder;

/** Writes objects as JSON through their registered encoders. */
public class JsonWriterContext {
    public final JsonWriter writer;
    private final Map<Class<?>, PayloadEncoder> objects, values;
    private final FallbackEncoder fallback;
    private final boolean ignoreNullValues;

    public JsonWriterContext(Writer out, Map<Class<?>, PayloadEncoder> objects,
            Map<Class<?>, PayloadEncoder> values, FallbackEncoder fallback, boolean ignoreNullValues) {
        writer = new JsonWriter(out);
        this.objects = objects;
        this.values = values;
        this.fallback = fallback;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes v: a boolean as is, a registered object type as an object, else by value encoder. */
    public JsonWriterContext add(Object v) throws IOException {
        if (v instanceof Boolean) {
            writer.value((Boolean) v);
            return this;
        }
        PayloadEncoder e = objects.get(v.getClass());
        if (e != null) {
            writer.beginObject();
            e.encode(v, this);
            writer.endObject();
        } else {
            e = values.get(v.getClass());
            (e != null ? e : fallback).encode(v, this);
        }
        return this;
    }

    /** Writes a named field; a null is left out when ignoreNullValues is set. */
    public JsonWriterContext add(String name, Object v) throws IOException {
        if (v != null) {
            writer.name(name);
            add(v);
        } else if (!ignoreNullValues) {
            writer.name(name).nullValue();
        }
        return this;
    }

    public void close() throws IOException {
        writer.close();
    }
}
