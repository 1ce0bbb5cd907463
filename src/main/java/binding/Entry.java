package binding;

// A registry entry.
public class Entry {
}
