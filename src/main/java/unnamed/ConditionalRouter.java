/*
 * Router wrapper that passes start and stop straight to the registry. It delegates a route only
 * when the registry supports that name; otherwise it runs the internal task directly.
 */
package unnamed;

public class ConditionalRouter implements KeyboardState {
    public final InputTracker inputTracker;
    public final RouteRegistry delegateRouter;
    
    public ConditionalRouter(RouteRegistry delegateRouter,
                             InputTracker inputTracker) {
        this.delegateRouter = delegateRouter;
        this.inputTracker = inputTracker;
        
    }
    
    @Override
    public final void start() {
        this.delegateRouter.start();
    }

    @Override
    public final void stop() {
        this.delegateRouter.stop();
    }

    @Override
    public final void route(String routeName, String dataEvent,
                            RunnableTask internalTaskComposed,
                            RunnableTask externalTaskComposed) {
        if (routeName.equals("Internal")) {
            // Only requires the tracker to be present for internal routes
            this.inputTracker.getClass();
        }

        // For unsupported names the external task is never run, and the data event is not used.
        if (this.delegateRouter.supports(routeName)) {
            this.delegateRouter.route(routeName, dataEvent, internalTaskComposed, externalTaskComposed);
        } else {
            internalTaskComposed.doWork();
        }

    }
    
}
