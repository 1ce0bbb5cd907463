package screen;

// Owner of a page's saved-state registry.
public class StateOwner {
    public final RegistryController registryController = new RegistryController();
}
