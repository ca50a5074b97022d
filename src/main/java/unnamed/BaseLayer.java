/*
 * Base for layers built by a LayoutBuilder, each with its own new LayoutContext, visibility and
 * attached flags, and a list of click listeners. The lifecycle hooks onEnter, onExit and onDispose
 * are empty here for subclasses to override, and runAction runs a task at once on the calling
 * thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

public abstract class BaseLayer extends LayoutNode implements LayerLifecycle {

	public boolean visible;
	public boolean attached;
	public final ListenerList<Consumer<ClickSource>> listeners = new ListenerList<>();
	public final LayoutBuilder engine;
	public final LayoutContext scene;

	public BaseLayer(LayoutBuilder engine) {
		this.engine = engine;
		this.scene = new LayoutContext();
	}

	public void onEnter() {

	}

	public void runAction(RunnableTask task) {
		task.doWork();
	}

	public void onExit() {

	}

	public void notifyListeners(ClickSource source) {
		ListenerList collection = this.listeners;
		ArrayList items = collection.items;
		// The size is read once before the loop, so listeners added during notification are not
		// called in this pass.
		int size = items.size();
		int i = 0;
		while(i < size) {
			Object listener = items.get(i);
			i++;
			((Consumer) listener).accept(source);
		}

	}

	@Override
	public void onDispose() {

	}

	/**
	 * Binds the layer to the view it is shown in: the layer's items are attached to it.
	 */
	public final void bindTo(ScreenHost view) {
		setView(view);
	}

	public final void setVisible(boolean visible) {
		this.visible = visible;
	}

	public final void markAttached() {
		this.attached = true;
	}
}
