/*
 * Consumer that forwards each value, cast to ClickSource, to its controller's complete() method.
 */
package unnamed;

import java.util.function.Consumer;

public final class ResultObserver implements Consumer {
	public final CameraPreviewController owner;
	public ResultObserver(CameraPreviewController controller) {
		owner = controller;
	}

	@Override
	public final void accept(Object o) {
		onChanged(o);
	}

	public final void onChanged(Object o) {
		owner.complete((ClickSource) o);
	}
}
