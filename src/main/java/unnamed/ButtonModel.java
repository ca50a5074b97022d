package unnamed;

/**
 * The presenter of a single key view: the command the key runs.
 */
public class ButtonModel implements ViewHolder<Binding> {
    public final Binding content;

    public ButtonModel(Binding content) {
        this.content = content;
    }
}
