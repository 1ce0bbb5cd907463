package integration;

/** The use cases' registered callbacks. */
public final class CallbackRegistry {
}
