package unnamed;

/**
 * The button menu at the top left of the alternate layout.
 */
public class ButtonMenu extends ContentLayout {
    public ButtonMenu(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.BUTTON_MENU, ScaleMode.FitCenter), "ButtonMenu"));
    }
}
