package unnamed;

/**
 * The row of variable buttons at the top left of the alternate layout; it starts invisible and
 * shows with the pro keys.
 */
public class VariableButtons implements ProSwitchItem {
    public final ImageElement buttonRow;

    public VariableButtons(LayoutBuilder builder) {
        this.buttonRow = new ImageElement(builder.createImage(Images.VARIABLE_BUTTONS, ScaleMode.FitCenter), "VariableButtons");
    }

    @Override
    public final void setVisibility(Visibility visibility) {
        this.buttonRow.setVisibility(visibility);
    }
}
