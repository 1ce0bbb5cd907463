package app.camera;

import inject.InstanceProvider;

import java.util.ArrayList;

/**
 * Holds one value and provides it. The int constructor starts a growing list that add appends to.
 * A box that holds a provider is filled from it on first get().
 */
public final class ValueBox implements InstanceProvider {
    public Object value;

    public ValueBox(int capacity) {
        this.value = new ArrayList<>(capacity);
    }

    public ValueBox(Object value) {
        this.value = value;
    }

    public void add(Object item) {
        ((ArrayList) value).add(item);
    }

    @Override
    public Object get() {
        if (value instanceof InstanceProvider) {
            value = ((InstanceProvider) value).get();
        }
        return value;
    }
}
