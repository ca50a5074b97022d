package unnamed;

import java.util.ArrayList;

public abstract class BaseLayer extends LayoutNode implements LayerLifecycle {

	public boolean visible;
	public boolean attached;
	public final ListenerList<ClickSource> listeners = new ListenerList<>();
	public final LayoutBuilder engine;
	public final LayoutContext scene;

	public BaseLayer(LayoutBuilder engine) {
		this.engine = engine;
		this.scene = new LayoutContext();
	}

	public void onEnter() {

	}

	public void runAction(DetachTask task) {
		task.doWork();
	}

	public void onExit() {

	}

	/**
	 * The size is read once before the loop, so a listener added during dispatch is not called in
	 * this pass.
	 */
	public void notifyListeners(ClickSource source) {
		ListenerCollection collection = this.listeners;
		collection.getClass();
		ArrayList items = (ArrayList) collection.items;
		int size = items.size();
		int i = 0;
		while(i < size) {
			Object listener = items.get(i);
			i++;
			((a2) listener).a(source);
		}

	}

	/**
	 * Registers task as a pre-layout handler on scene and starts the renderable at 100 by 100.
	 */
	public final Renderable createRenderable(RunnableTask task, ElementKey key) {
		LayoutElement element = this.engine.createElement(key);

		element.addPreLayoutHandler(scene, new ConditionalRunnable(new RunnableTaskAction(task, 0)));

		Renderable renderable = new Renderable(element, key.name);
		renderable.setSize(100.0F, 100.0F);

		return renderable;
	}

	@Override
	public void onDispose() {

	}

	public final Renderable createRenderableAt(PositionedElementKey key, ElementPosition position) {
		// Positioned elements use LayoutTiming.Immediate and keep their default size.
		PositionedElement element = this.engine.createPositionedElement(key, position, LayoutTiming.Immediate);
		return new Renderable(element, key.name);
	}

	public final void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Nothing in this class clears the flag.
	 */
	public final void markAttached() {
		this.attached = true;
	}
}
