package unnamed;

/**
 * Work a component registers in a layout context, with the layout phase it runs in.
 */
public class CaptureHandler {
    public final LayoutPhase phase;

    public CaptureHandler(LayoutPhase phase) {
        this.phase = phase;
    }
}
