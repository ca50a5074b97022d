package unnamed;

/**
 * The phases of a layout pass that work can be registered for.
 */
public enum LayoutPhase {
    PreLayout
}
