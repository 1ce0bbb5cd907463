package loading;

import android.content.Context;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Paths;

public final class FileUtils {
    // maps the file read-only, or null when it can't
    public static MappedByteBuffer mapFile(Context context, String path) {
        try (FileChannel channel = FileChannel.open(Paths.get(path))) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }
}
