// Stand-in for the app's shrunk styled-attributes wrapper class; not the library's code.
package androidx.lifecycle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import loader.LoadRequest;

public class StyledAttributes {
    /** The styled attributes. */
    public TypedArray array;
    /** Last request handed over by receive, its position and flag. */
    public LoadRequest request;
    public int position;
    public boolean flag;

    public static StyledAttributes obtain(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        StyledAttributes s = new StyledAttributes();
        s.array = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0);
        return s;
    }

    public ColorStateList getColorStateList(int index) {
        return array.getColorStateList(index);
    }

    public void recycle() {
        array.recycle();
    }

    public void receive(LoadRequest request, int position, boolean flag) {
        this.request = request;
        this.position = position;
        this.flag = flag;
    }
}
