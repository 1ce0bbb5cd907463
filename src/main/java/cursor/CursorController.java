package cursor;

import view.CursorIdMap;

public class CursorController {
    // Cursor name -> PointerIcon type, built on first use and shared by every controller.
    public static CursorIdMap cursorIds;
    public final Object viewDelegate;

    public CursorController(Object viewDelegate) {
        this.viewDelegate = viewDelegate;
    }
}
