/*
 * Image data holder that carries only a rotation and a timestamp. Asking it for Exif data or a tag
 * bundle throws UnsupportedOperationException.
 */
package unnamed;

public final class CustomImageProxy implements SessionCallback {
    public final long timestamp;
    public final int rotation;

    public CustomImageProxy(int rotation, long timestamp) {
        this.timestamp = timestamp;
        this.rotation = rotation;
    }

    @Override
    public final void onEvent(ExifInfo.Builder exif) {
        throw new UnsupportedOperationException("Custom ImageProxy does not contain Exif data.");
    }

    @Override
    public final TagBundle getTimer() {
        throw new UnsupportedOperationException("Custom ImageProxy does not contain TagBundle");
    }

    @Override
    public final long getDuration() {
        // Returns the timestamp given to the constructor, and getCount likewise returns the
        // rotation.
        return timestamp;
    }

    @Override
    public final int getCount() {
        return rotation;
    }
}
