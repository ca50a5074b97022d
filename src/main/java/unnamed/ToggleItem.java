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
     * compact: a button of the landscape layout's rows of four; its word is a size smaller, so the
     * longest, Nearest, takes one line beside the circle in its quarter row.
     */
    public ToggleItem(ViewFactory uiFactory, String text, RunnableTask action, SettingsViewModel feedback, boolean compact) {
        this(new RadioButton(((View) ((LayoutBuilder) uiFactory).createLayout(false).getAndroidView()).getContext()), text, action, feedback);
        if (compact) {
            this.button.setTextSize(12.0f);
        }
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
     * applyNow: true while the page is built, false on a tap; the button shows the state the same
     * either way.
     */
    public final void setChecked(boolean checked, boolean applyNow) {
        this.button.setChecked(checked);
    }

    public final void setEnabled(boolean enabled) {
        this.button.setEnabled(enabled);
    }
}
