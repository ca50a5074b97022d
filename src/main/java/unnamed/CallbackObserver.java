package unnamed;

/**
 * Runs a key's command when the key's view is pressed.
 */
public class CallbackObserver {
    public final Binding callback;

    public CallbackObserver(Binding callback) {
        this.callback = callback;
    }

    public final void onPressed() {
        this.callback.accept(null);
    }
}
