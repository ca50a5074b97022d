package unnamed;

/**
 * Holds no state, so constructing it has no side effects.
 */
public class CaptureHandler {

    public CaptureHandler(CaptureTrigger trigger) {
    }
}
