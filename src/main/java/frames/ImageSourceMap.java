/*
 * Wraps a raw Map of image sources, kept by reference.
 */
package frames;

import java.util.Map;

/** The camera's image sources. */
public final class ImageSourceMap {
    public final Map sources;

    public ImageSourceMap(Map sources) {
        this.sources = sources;
    }
}
