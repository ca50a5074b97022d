/*
 * Finishes a controller's completion against the given layer. It delivers the result once, clears
 * the cancel action, refreshes the host view, unregisters the controller's observer, and cancels
 * and drops the transition request.
 */
package unnamed;

import java.util.function.Consumer;

import java.util.ArrayList;

public final class DetachTask extends RunnableTask {
	public final FragmentHost layer;
	public final ClickSource clickSource;
	public final CameraPreviewController owner;

	public DetachTask(CameraPreviewController controller, FragmentHost layer, ClickSource clickSource) {
		super();
		owner = controller;
		this.layer = layer;
		this.clickSource = clickSource;
	}

	@Override
	public final void doWork() {
		FragmentHost cameraPreviewLayer = layer;
		cameraPreviewLayer.getClass();
		CameraPreviewController controller = owner;

		// The callback is nulled after use, so a given result is delivered at most once per
		// controller.
		Consumer observer = controller.resultCallback;
		if (observer != null) {
			observer.accept(clickSource);
			controller.resultCallback = null;
		}

		controller.cancelAction = null;

		((HostedLayer) cameraPreviewLayer).host.getView().refreshLayout();

		AdRequestHolder listeners = ((BaseLayer) cameraPreviewLayer).listeners;

		ResultObserver observer2 = controller.observer;
		Consumer observer3 = (Consumer) listeners.callback;
		ArrayList<ResultObserver> items = ((ArrayList) listeners.source);
		// FALSE is sent only when this removal empties the list. If the observer was already gone,
		// nothing is reported.
		if (items.contains(observer2)) {
			items.remove(observer2);
			if (observer3 != null && items.size() == 0)
				observer3.accept(Boolean.FALSE);
		}

		// This assumes request is still non-null. After it is nulled, a second run would throw
		// NullPointerException.
		controller.request.cancelAnimation();
		controller.request = null;
	}
}
