package unnamed;

/**
 * A Marker with no members of its own.
 */
public class MarkerImpl implements Marker {
}
