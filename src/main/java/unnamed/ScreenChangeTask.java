/*
 * A RunnableTask that carries the parts of a screen change. Its doWork moves the screen host into
 * the registry view's final state, using the view's animator, and then lays the new screen out.
 */
package unnamed;

/**
 * Lays the new screen out in its view over the root view, at the main screen's size.
 */
public final class ScreenChangeTask extends RunnableTask {
    public final LayoutUpdater updater;
    public final TransitionItem sceneView;
    public final TransitionItem registryView;
    public final TransitionItem view;
    public final ScreenHost screenHost;
    public final BaseScreen screen;

    public ScreenChangeTask(LayoutUpdater updater, TransitionItem sceneView, TransitionItem registryView, TransitionItem view, ScreenHost screenHost, BaseScreen screen) {
        this.updater = updater;
        this.sceneView = sceneView;
        this.registryView = registryView;
        this.view = view;
        this.screenHost = screenHost;
        this.screen = screen;
    }

    @Override
    public final void doWork() {
        // The state is entered before layout, so the screen's layout pass runs with the host
        // already in the registry view's final state.
        this.screenHost.enterState(this.registryView.getFinalState(), this.view.getAnimator());
        this.screen.layout();
    }
}
