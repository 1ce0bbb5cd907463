package session;

/** Makes capture sessions. */
public interface SessionMaker {
}
