/*
 * Captures everything needed to record an update of a named camera use case and applies it when
 * run. It first reports an UPDATED message for the use case through offerError. It then stores the
 * four captured values under that name in the controller's attach-state tracker. Finally it
 * rebuilds the capture session config.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UseCaseUpdateRunnable implements Runnable {
    public final CameraImplementation controller;
    public final String useCaseName;
    public final androidx.camera.core.impl.w sessionConfig;
    public final androidx.camera.core.impl.z useCaseConfig;
    public final androidx.camera.core.impl.x attachState;
    public final List useCases;

    public UseCaseUpdateRunnable(final CameraImplementation controller, final String useCaseName,
            final androidx.camera.core.impl.w sessionConfig, final androidx.camera.core.impl.z useCaseConfig,
            final androidx.camera.core.impl.x attachState, final ArrayList useCases) {

        this.controller = controller;
        this.useCaseName = useCaseName;
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
        this.attachState = attachState;
        this.useCases = useCases;
    }

    @Override
    public final void run() {

        controller.offerError(
                new StringBuilder("Use case ").append(useCaseName).append(" UPDATED").toString(), null);

        controller.useCaseAttachState.updateUseCase(
                this.useCaseName,
                this.sessionConfig,
                this.useCaseConfig,
                this.attachState,
                this.useCases
        );

        // Runs after updateUseCase so the rebuilt session config is derived from the values just
        // stored.
        controller.updateCaptureSessionConfig();
    }
}
