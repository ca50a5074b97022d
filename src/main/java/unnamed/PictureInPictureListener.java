/*
 * Contract for registering and removing callbacks that receive picture-in-picture mode changes.
 */
package unnamed;

public interface PictureInPictureListener {
    void addOnPictureInPictureModeChangedListener(ValueConsumer<PictureInPictureModeInfo> listener);

    void removeOnPictureInPictureModeChangedListener(ValueConsumer<PictureInPictureModeInfo> listener);
}
