package unnamed;

/**
 * A class implementing the {@link StopListener} interface with a default (empty) implementation.
 */
public class EmptyStopListener implements StopListener {

    /**
     * {@inheritDoc}
     * Does nothing.
     */
    @Override
    public void onStop() {
    }
}
