package unnamed;

/**
 * A presenter of a screen component that holds items of one type.
 */
public abstract class BaseRepository<T> implements ViewHolder<T> {
}
