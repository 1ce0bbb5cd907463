package fonts;

// One font fetch: code 0 is OK; path is the font file.
public class FetchResult {
    public final int code;
    public final String path;

    public FetchResult(int code, String path) {
        this.code = code;
        this.path = path;
    }
}
