/*
 * Holds an ActionType and two Collection2 values and turns them into text. query has the formatter
 * format the action and pairs the result with both values. toString fills the cached format for
 * the action with presenters built for both values.
 */
package unnamed;

import java.util.Locale;

public class LabelStyle implements Store {
    public static final LabelFormats cache = new LabelFormats();

    public static final LabelStyle EMPTY = new LabelStyle(ActionType.None, RealOperand.EMPTY, RealOperand.EMPTY);
    public final ActionType fill;
    public final Collection2 stroke;
    public final Collection2 outline;

    public LabelStyle(ActionType placeholder, Collection2 strokeThickness, Collection2 outlineThickness) {
        this.fill = placeholder;
        // A null or empty value is replaced by a RealOperand of DecimalNumber.DEFAULT, so stroke
        // and outline are never null after construction.
        this.stroke = (strokeThickness == null || strokeThickness.isEmpty()) ? new RealOperand(DecimalNumber.DEFAULT) : strokeThickness;
        this.outline = (outlineThickness == null || outlineThickness.isEmpty()) ? new RealOperand(DecimalNumber.DEFAULT) : outlineThickness;
    }

    @Override
    public final PlaceholderText query(Navigator strFormatter) {
        String text = strFormatter.format(this.fill);
        // Outline is passed before stroke, in the reverse of the fields' declaration order.
        return new PlaceholderText(text, this.outline, this.stroke);
    }

    @Override
    public final Collection2 getFirst() {
        return this.outline;
    }

    @Override
    public final ActionType getAll() {
        return this.fill;
    }

    @Override
    public final Collection2 getLast() {
        return this.stroke;
    }

    /**
     * Emptiness is identity with the EMPTY instance, so another instance with equal contents is
     * not empty.
     */
    @Override
    public final boolean isEmpty() {
        return this == EMPTY;
    }

    @Override
    public final String toString() {
        String baseFormat = cache.getFormat(this.fill);
        // Formatting uses Locale.US rather than the device default; the stroke presenter fills the
        // first format argument and the outline presenter the second.
        return String.format(Locale.US, baseFormat, PresenterFactory.createPresenter(this.stroke), PresenterFactory.createPresenter(this.outline));
    }
}
