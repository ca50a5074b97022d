/*
 * Supplies a layout that shows a labelled calculation-precision preference placed against an
 * option group; the layout is created on first request and then reused.
 */
package unnamed;

public class PrecisionLayoutProvider implements LayoutHost {
    public AnchoredLayout layout;
    public final OptionGroup precisionGroup;
    public final LabeledPreference precisionPreference;

    public PrecisionLayoutProvider(LayoutBuilder layoutManager) {
        this.precisionGroup = new OptionGroup(layoutManager, TextFontSpecs.reminderSansText, ThemeColors.REMINDER_TEXT);
        // This must come after the group is built, because the preference is placed against the
        // group's anchor.
        this.precisionPreference = new LabeledPreference(layoutManager, this.precisionGroup.anchor, "Calculation Precision");
    }

    @Override // unnamed.LayoutHost
    public final ContentView getLayout() {
        if (this.layout == null) {
            this.layout = new AnchoredLayout(this.precisionPreference, Alignment.TopRight);
        }
        return this.layout;
    }

    /**
     * Attaching does nothing; all content comes from the constructor and getLayout.
     */
    @Override // unnamed.LayoutHost
    public final void attachView(LayoutContext screen, ViewHolder<?> frame) {
    }
}
