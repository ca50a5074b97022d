/*
 * Carries one camera image in a final field; the tag argument isn't kept.
 */
package unnamed;

public class ImageHolder {

    public final androidx.camera.core.d image;

    public ImageHolder(androidx.camera.core.d image, int tag) {
        this.image = image;
    }
}
