/*
 * Event listener that does nothing with each event, never running the given Runnable.
 */
package unnamed;

public class EmptyEventListener implements EventListener
{
    @Override
    public final void onEvent(final Runnable appStartupRunnable) {
    }
}
