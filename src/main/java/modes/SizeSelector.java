package modes;

/** Selects output sizes. */
public final class SizeSelector {
}
