package logging;

import widget.Envelope;

/** The envelope to encode. */
public class LogEvent {
    public final Envelope envelope;

    public LogEvent(Envelope envelope) {
        this.envelope = envelope;
    }
}
