package logging;

import app.camera.ComponentState;

/** The state's two flags as they are when built. */
public class EventSnapshot {
    public final Object json;
    public final Object basic;

    public EventSnapshot(ComponentState state) {
        json = state.standardSessionProvider;
        basic = state.basicSessionProvider;
    }
}
