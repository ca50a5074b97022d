package unnamed;

/**
 * Maps a pair of values to one.
 */
public interface BiMapper {
    Object map(Object value, Object progress);
}
