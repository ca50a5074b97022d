/*
 * Toolbar presenter that creates a toolbar view from the layout builder and exposes it wrapped in
 * an ImageElement. attachView ignores its arguments and adds a handler that calls the accessor's
 * isKeyValid with "Toolbar", discarding the result; each call adds another handler.
 */
package unnamed;

public class ToolbarPresenter2 implements LayoutHost {
    public final ImageElement layout;
    public final StorageAccessor navigator;
    public final ScreenHost toolbarView;

    public ToolbarPresenter2(LayoutBuilder layoutBuilder, StorageAccessor storageAccessor) {
        this.navigator = storageAccessor;
        this.toolbarView = layoutBuilder.createView(ViewType.TOOLBAR);
        this.layout = new ImageElement(this.toolbarView);
    }

    @Override
    public final void attachView(LayoutContext layout2, ViewHolder<?> viewHolder) {
        // The key check runs on a tap on the toolbar's view.
        this.toolbarView.getTransition().addHandler(new RunnableTask() {
            @Override
            public final void doWork() {
                ToolbarPresenter2.this.navigator.isKeyValid("Toolbar");
            }
        });
    }

    @Override
    public final SceneItem getLayout() {
        return this.layout;
    }
}
