package emoji;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

// Emoji typeface and its metadata (the font's meta table).
public class MetadataRepo {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public MetadataRepo(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
