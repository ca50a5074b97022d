package unnamed;

/**
 * Represents an empty calculation layout with null labels.
 */
public class EmptyCalculationLayout implements ValueProvider2 {
    /**
     * Returns the label for the first position in this layout.
     * @return first label, always null
     */
    @Override
    public final TextLabelView getFirst() {
        // Every position is null, so callers must check each view before using it.
        return null;
    }

    /**
     * Returns the label for the second position in this layout.
     * @return second label, always null
     */
    @Override
    public final TextLabelView getSecond() {
        return null;
    }

    /**
     * Returns the label for the third position in this layout.
     * @return third label, always null
     */
    @Override
    public final TextLabelView getThird() {
        return null;
    }

    /**
     * Returns the label for the fourth position in this layout.
     * @return fourth label, always null
     */
    @Override
    public final TextLabelView getFourth() {
        return null;
    }

    /**
     * Returns the label for the fifth position in this layout.
     * @return fifth label, always null
     */
    @Override
    public final TextLabelView getFifth() {
        return null;
    }

    /**
     * Returns the label for the sixth position in this layout.
     * @return sixth label, always null
     */
    @Override
    public final TextLabelView getSixth() {
        return null;
    }

    /**
     * Updates this layout from the given label; nothing changes for the empty layout.
     * @param label the label to show
     * @return always false for empty layout
     */
    @Override
    public final boolean accepts(Labeled label) {
        // The label is never read, so even null is accepted; false reports that nothing changed.
        return false;
    }

    /**
     * Clears this layout; nothing changes for the empty layout.
     * @return always false for empty layout
     */
    @Override
    public final boolean isEnabled() {
        // As in ExponentLayout, this reports whether clearing changed anything; with no views it
        // never does.
        return false;
    }
}
