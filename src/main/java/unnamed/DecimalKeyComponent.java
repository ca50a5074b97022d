package unnamed;

/**
 * The decimal key of the calculator screen; refresh shows the current decimal separator.
 */
public interface DecimalKeyComponent extends LayoutHost {
    void refresh();
}
