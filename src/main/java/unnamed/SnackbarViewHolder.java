package unnamed;

/**
 * The source of the items an ItemHolder holds.
 */
public interface SnackbarViewHolder {
}
