/*
 * Scans as many directory records as the unsigned table count says, looking for the matching tag.
 * It returns a zero-based slice over that table and leaves the font buffer's own position
 * untouched; when no record matches, it throws.
 */
package loading;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public final class MetadataParser {
    // the font's 'meta' table, found in its table directory (12-byte header, 16-byte records)
    public static ByteBuffer parse(MappedByteBuffer font) throws IOException {
        int tables = font.getShort(4) & 0xFFFF;
        for (int i = 0; i < tables; i++) {
            // Record 2, for example, starts at byte 44, with the table offset at 52 and its length
            // at 56.
            int record = 12 + 16 * i;
            if (font.getInt(record) == 0x6D657461) {
                ByteBuffer table = font.duplicate();
                int start = font.getInt(record + 8);
                ((Buffer) table).position(start).limit(start + font.getInt(record + 12));
                return table.slice();
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
