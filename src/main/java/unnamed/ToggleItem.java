package unnamed;

import android.view.View;
import android.widget.RadioButton;

/**
 * A button of a choice with its word: a tap gives the key feedback and runs the action; the owner
 * checks the chosen one.
 */
public class ToggleItem extends BaseLayoutElement {
    public final RadioButton button;

    public ToggleItem(ViewFactory uiFactory, String text, RunnableTask action, SettingsViewModel feedback) {
        this(uiFactory, text, action, feedback, false);
    }

    /**
     * compact: a button of the landscape layout's rows of four; it is drawn the same.
     */
    public ToggleItem(ViewFactory uiFactory, String text, RunnableTask action, SettingsViewModel feedback, boolean compact) {
        this(new RadioButton(((View) ((LayoutBuilder) uiFactory).createLayout(false).getAndroidView()).getContext()), text, action, feedback);
    }

    private ToggleItem(RadioButton button, String text, RunnableTask action, SettingsViewModel feedback) {
        super(new AndroidViewWrapper(button), text);
        this.button = button;
        button.setText(text);
        button.setOnClickListener(view -> {
            feedback.trackAction();
            action.run();
        });
    }

    /**
     * animate: whether the change is shown as it happens (the page passes it when it first shows).
     */
    public final void setChecked(boolean checked, boolean animate) {
        this.button.setChecked(checked);
    }

    public final void setEnabled(boolean enabled) {
        this.button.setEnabled(enabled);
    }
}
