package metering;

/** A metering session. */
public final class MeteringSession {
}
