/*
 * Holds a module, a kind number and the owning use-case component. UseCaseComponent builds one
 * with kind 16 and itself.
 */
package callbacks;

import adapter.CameraModule;
import adapter.UseCaseComponent;

/** The use cases' callbacks of the given kind. */
public final class Callbacks {
    public final CameraModule module;
    public final int kind;
    public final UseCaseComponent component;

    public Callbacks(CameraModule module, int kind, UseCaseComponent component) {
        this.module = module;
        this.kind = kind;
        this.component = component;
    }
}
