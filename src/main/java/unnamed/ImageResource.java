package unnamed;

/**
 * A resource that loads into an image.
 */
public interface ImageResource<TImage> {
    TImage load();
}
