// Stand-in for the app's shrunk styled-attributes wrapper class; not the library's code.
package androidx.lifecycle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import loader.LoadRequest;

public class b1_2 {
    /** The styled attributes. */
    public TypedArray V;
    /** Last request handed over by G, its position and flag. */
    public LoadRequest request;
    public int position;
    public boolean flag;

    public static b1_2 C(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        b1_2 s = new b1_2();
        s.V = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0);
        return s;
    }

    public ColorStateList r(int index) {
        return V.getColorStateList(index);
    }

    public void F() {
        V.recycle();
    }

    public void G(LoadRequest request, int position, boolean flag) {
        this.request = request;
        this.position = position;
        this.flag = flag;
    }
}
