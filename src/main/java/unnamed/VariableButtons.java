package unnamed;

/**
 * The row of variable buttons at the top left of the alternate layout; it starts invisible.
 */
public class VariableButtons {
    public final ImageElement buttonRow;

    public VariableButtons(LayoutBuilder builder) {
        this.buttonRow = new ImageElement(builder.createImage(Images.VARIABLE_BUTTONS, ScaleMode.FitCenter), "VariableButtons");
    }
}
