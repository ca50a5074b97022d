package unnamed;

/**
 * A key of the screen, made with the layout builder for its key binding, that runs the command
 * it picks from the operations view model.
 */
public abstract class DisplayCommandBinding {
    public final LayoutBuilder layoutBuilder;
    public final KeyBinding key;

    public DisplayCommandBinding(LayoutBuilder layoutBuilder, KeyBinding key) {
        this.layoutBuilder = layoutBuilder;
        this.key = key;
    }

    public abstract BoundCommand resolveCommand(OperationsViewModel owner);
}
