package graph;

import device.GraphListener;

/** Tracks the graph's state from its events. */
public final class StateListener implements GraphListener {
}
