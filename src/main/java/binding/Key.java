package binding;

// A registry key.
public class Key {
}
