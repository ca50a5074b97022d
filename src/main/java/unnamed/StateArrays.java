package unnamed;

/**
 * Drawable state sets of the key buttons.
 */
public final class StateArrays {
    public static final int[] STATE = {android.R.attr.state_pressed};
}
