package unnamed;

/**
 * A short message of the entry keys, shown as a toast; stringRes names its text.
 */
public final class ToastMessage {
    public final int stringRes;

    public ToastMessage(int stringRes) {
        this.stringRes = stringRes;
    }
}
