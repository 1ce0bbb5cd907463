package provider;

import java.io.File;

import fonts.FetchResult;

// Fetches the font file at path: code 0 when it is there, 1 when not.
public class FontFetcher {
    public final String path;

    public FontFetcher(String path) {
        this.path = path;
    }

    public FetchResult fetch() {
        return new FetchResult(new File(path).exists() ? 0 : 1, path);
    }
}
