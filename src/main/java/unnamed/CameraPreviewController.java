/*
 * Ties a transition request to a hosted layer until the layer reports a result. Construction
 * registers a ResultObserver on the layer's listeners, and that observer calls complete() with the
 * result. complete() runs only once, because it clears the fragment field. It hands the work to a
 * DetachTask, then empties this controller's own observer list.
 */
package unnamed;

import java.util.function.Consumer;

import java.util.ArrayList;

public class CameraPreviewController {
	public TransitionItem request;
	public FragmentHost fragment;

	public Consumer<ClickSource> resultCallback;

	public final ObserverList observers = new ObserverList();
	public final ResultObserver observer;

	public RunnableTask cancelAction;

	public CameraPreviewController(
			TransitionItem request,
			FragmentHost fragment
	) {
		this(request, fragment, null, null);
	}

	public CameraPreviewController(
			TransitionItem request,
			FragmentHost fragment,
			Consumer<ClickSource> result
	) {
		this(request, fragment, result, null);
	}

	public CameraPreviewController(
			TransitionItem request,
			FragmentHost fragment,
			Consumer<ClickSource> result,
			RunnableTask cancelAction
	) {
		super();

		this.request = request;
		this.fragment = fragment;

		resultCallback = result;
		this.cancelAction = cancelAction;

		// Once registered, any result the layer emits reaches complete() through this observer,
		// and DetachTask removes it again.
		observer = new ResultObserver(this);
		((BaseLayer) fragment).listeners.addItem(observer);
	}

	public final FragmentHost getFragment() {
		return fragment;
	}

	public final ObserverList getObservers() {
		return observers;
	}

	/**
	 * Does nothing when no cancel action was given or when DetachTask has already cleared it.
	 */
	public final void cancel() {
		if (cancelAction != null) {
			cancelAction.doWork();
		}
	}

	public final void release() {
		ThreadChecks.get().getClass();

		BaseLayer layer = (BaseLayer) fragment;

		// An attached layer is exited. A detached layer is entered only when it is not visible,
		// and a detached visible layer is left as it is.
		if (layer.attached) {
			layer.onExit();
		} else if (!layer.visible) {
			layer.onEnter();
		}
	}

	public final void complete(ClickSource clickSource) {
		// Nulling fragment before doing any work makes repeated calls, including ones from the
		// observer, into no-ops.
		if (fragment != null) {
			FragmentHost host = fragment;
			fragment = null;

			ThreadChecks.get().getClass();

			DetachTask detachTask = new DetachTask(this, host, clickSource);
			BaseLayer layer = (BaseLayer) host;
			// On an attached layer the detach runs at once, and otherwise the layer's runAction is
			// left to run it.
			if (layer.attached) {
				detachTask.doWork();
			} else {
				layer.runAction(detachTask);
			}

			// After the explicit processing of listeners, observers are reset and notifications are sent to the listener
			ObserverList list = observers;
			list.reset();
			ArrayList items = (ArrayList) list.source;
			// The size is read before clear() so that the callback gets FALSE only when the list
			// actually held entries. With 2 entries the callback fires, and with 0 it does not.
			int size = items.size();
			items.clear();
			Consumer callback = (Consumer) list.callback;
			if (callback != null && size > 0) {
				callback.accept(Boolean.FALSE);
			}
		}
	}
}
