/*
 * Registry contract: loads content for a transition item through a Consumer callback and a task,
 * answers record and registration queries by class, exposes its registry and factory, and can be
 * released.
 */
package unnamed;

import java.util.function.Consumer;

public interface ContentProviderRegistry
{
    TransitionItem getRegistry();
    
    ScreenHost getFactory();
    
    void loadContent(final TransitionItem item, final BaseLayer request, final Consumer<ClickSource> callback, final RunnableTask task);
    
    boolean hasRecord(final Class<?> type, final ClickSource source);
    
    boolean isRegistered(final Class<?> type);
    
    void release();
    
    RecordEntry getRecord(final Class<?> type);
    
    boolean isReady();
}
