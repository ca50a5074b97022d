/*
 * Repository of ItemModel values that keeps the given SnackbarViewHolder as its source.
 */
package unnamed;

public class ItemHolder extends BaseRepository<ItemModel> {
    public final SnackbarViewHolder source;

    public ItemHolder(SnackbarViewHolder snackbarViewHolder) {
        source = snackbarViewHolder;
    }
}
