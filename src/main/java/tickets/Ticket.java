package tickets;

// Valid until refreshed while closed.
public class Ticket {
    public boolean closed;
    public boolean valid;

    public void refresh() {
        valid = !closed;
    }
}
