/*
 * Holds, as final references fixed at construction, what a camera-info caller needs: the use-case
 * config, coordinator, camera info state, control state, executors and callback registry. The
 * constructor stores its six arguments unchanged and the class adds nothing else.
 */
package integration;

import core.CameraControlState;
import core.CameraInfoState;

import scope.UseCaseConfig;

import usecase.UseCaseCoordinator;
import usecase.UseCaseExecutors;

/** Camera info for callers. */
public final class CameraInfoBridge {
    public final UseCaseConfig config;
    public final UseCaseCoordinator coordinator;
    public final CameraInfoState infoState;
    public final CameraControlState controlState;
    public final UseCaseExecutors executors;
    public final CallbackRegistry callbackRegistry;

    public CameraInfoBridge(UseCaseConfig config, UseCaseCoordinator coordinator, CameraInfoState infoState,
            CameraControlState controlState, UseCaseExecutors executors, CallbackRegistry callbackRegistry) {
        this.config = config;
        this.coordinator = coordinator;
        this.infoState = infoState;
        this.controlState = controlState;
        this.executors = executors;
        this.callbackRegistry = callbackRegistry;
    }
}
