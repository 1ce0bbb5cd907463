package encoding;

import java.io.IOException;

/** Writes value into the output context ctx. */
public interface PayloadEncoder<T, C> {
    void encode(T value, C ctx) throws IOException;
}
