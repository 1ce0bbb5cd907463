package widget;

import logging.EventSnapshot;

/** A log envelope: content is the event's snapshot; owner gets the load task's request. */
public class Envelope {
    public EventSnapshot content;
    public Object owner;
}
