// Stand-in for the Google Play services base client (not available here); holds the connected service.
package com.google.android.gms.common.internal;

public abstract class BaseGmsClient<T> {
    private final T service;

    protected BaseGmsClient(T service) {
        this.service = service;
    }

    public T getService() {
        return service;
    }
}
