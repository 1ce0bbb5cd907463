/*
 * Maps a whole file read-only into memory; any IOException, including a missing file, yields null.
 * The returned mapping stays valid after the try block closes the channel.
 */
package loading;

import android.content.Context;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FileUtils {
    // maps the file read-only, or null when it can't
    public static MappedByteBuffer mapFile(Context context, String path) {
        try (FileChannel channel = new RandomAccessFile(path, "r").getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }
}
