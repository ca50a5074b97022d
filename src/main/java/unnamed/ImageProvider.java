package unnamed;

/**
 * Gives the drawable id of an image named in ImageResources.
 */
public interface ImageProvider {
    int getImage(String name);
}
