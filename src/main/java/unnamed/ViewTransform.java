package unnamed;

/**
 * A geometric transform of a view: it writes itself into the mapper's matrix.
 */
public interface ViewTransform {
    void apply(RectMapper mapper);
}
