/*
 * Callback contract with one method per lifecycle event (create, start, resume, pause, stop and
 * destroy), each given the LifecycleOwner involved.
 */
package unnamed;

public interface ActivityLifecycleListener extends LifecycleListener
{
    void onCreate(final LifecycleOwner p0);
    
    void onDestroy(final LifecycleOwner p0);
    
    void onPause(final LifecycleOwner p0);
    
    void onResume(final LifecycleOwner p0);
    
    void onStart(final LifecycleOwner p0);
    
    void onStop(final LifecycleOwner p0);
}
