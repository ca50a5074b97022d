package unnamed;

/**
 * Abstract base class for calculation display layouts.
 * Provides functionality to create labeled sections with localized text.
 */
public abstract class CalculationLayout extends DisplayLayout {
    public LayoutBuilder factory;

    public CalculationLayout(String name, LayoutBuilder layoutBuilder) {
        this.factory = layoutBuilder;
    }

    /**
     * Creates a labeled section with the specified localization key.
     * 
     * @param label the label to display
     * @param compactMode whether to use compact layout
     * @return the container holding the formatted label
     */
    public final LayoutCore createLabel(LabelKey label, boolean compactMode) {
        String text = factory.getString(label);
        // Each call builds a new container, so every label section is separate.
        LayoutCore layoutCore = new LayoutCore(null, "");
        TextLabelView textLabelView = factory.createTextLabel(TextFontSpecs.stepsHeadingText, ThemeColors.CURRENT_CALCULATION_TEXT);
        textLabelView.setText(text);

        // Compact mode changes only the last four arguments: 15, 15, 65, 63 instead of 30, 18, 65,
        // 75.
        if (compactMode) {
          layoutCore.addChild(LayoutUtils.position(textLabelView, 100f, 100f, 15f, 15f, 65f, 63f));
        }
        else {
          layoutCore.addChild(LayoutUtils.position(textLabelView, 100f, 100f, 30f, 18f, 65f, 75f));
        }

        return layoutCore;
    }
}
