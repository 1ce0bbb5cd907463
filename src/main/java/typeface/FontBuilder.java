package typeface;

import android.content.Context;
import android.graphics.Typeface;

import fonts.FetchResult;

// Builds a typeface of the given style from the first fetched font file.
public class FontBuilder {
    public static final FontBuilder instance = new FontBuilder();

    public Typeface build(Context context, FetchResult[] fonts, int style) {
        return Typeface.create(Typeface.createFromFile(fonts[0].path), style);
    }
}
