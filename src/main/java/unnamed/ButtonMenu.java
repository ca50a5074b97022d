package unnamed;

/**
 * The button menu at the top left of the alternate layout.
 */
public class ButtonMenu extends ContentLayout {
    public ButtonMenu(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.BUTTON_MENU, ScaleMode.FitCenter), "ButtonMenu"));
    }

    /** A tap on the button opens or closes the menu, as the menu key does. */
    @Override
    public void attachView(LayoutContext context, ViewHolder<?> menu) {
        ((ScaledImageView) getLayout().getView()).addPreLayoutHandler(context, pressed -> ((MenuToggler) menu).toggle());
    }
}
