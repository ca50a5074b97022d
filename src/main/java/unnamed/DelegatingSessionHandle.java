/*
 * Session callback that forwards events, the timer and the duration to the wrapped image metadata,
 * while getCount always reports 0 without consulting it.
 */
package unnamed;

public final class DelegatingSessionHandle implements SessionCallback {

    public final ImageMetadata metadata;

    public DelegatingSessionHandle(ImageMetadata imageMetadata) {
        metadata = imageMetadata;
    }

    @Override
    public final void onEvent(ExifRecord.Builder builder) {
        metadata.onEvent(builder);
    }

    @Override
    public final TagBundle getTimer() {
        return metadata.getTimer();
    }

    @Override
    public final long getDuration() {
        return metadata.getDuration();
    }

    @Override
    public final int getCount() {
        return 0;
    }
}
