/*
 * An unchecked exception carrying only a message, so callers need not declare it.
 */
package encoding;

public class EncoderMissingException extends RuntimeException {
    public EncoderMissingException(String message) {
        super(message);
    }
}
