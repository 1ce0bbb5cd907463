package logging;

/** A log payload as bytes: format 0 is UTF-8 JSON, others binary. */
public interface PayloadSource {
    byte[] convertMessageToUtf8(int format);
}
