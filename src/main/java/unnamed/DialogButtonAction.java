package unnamed;

/**
 * What a dialog button does when clicked, before the dialog is dismissed.
 */
public interface DialogButtonAction {
    void perform();
}
