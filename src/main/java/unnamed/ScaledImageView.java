package unnamed;

import android.content.Context;
import android.view.View;

/**
 * An image view used as a layout element; it is focusable and has no padding. A press on it runs
 * the commands registered with it.
 */
public class ScaledImageView extends AndroidViewWrapper implements LifecycleHost {

	public final ButtonView view;
	public final ListenerList<CallbackObserver> registry = new ListenerList<>();

	public ScaledImageView(Context context, ScaleMode scaleType, ViewTransform tint) {
		this(context, scaleType, createView(context, tint));
	}

	public ScaledImageView(Context context, ScaleMode scaleType) {
		this(context, scaleType, NoImageTint.getInstance());
	}

	private ScaledImageView(Context context, ScaleMode scaleType, ButtonView view) {
		super((View) view.getView());
		this.view = view;
		// The scale mode is mapped to the platform's image scale type. Padding is zeroed so the
		// image uses the full view bounds.
		view.setScaleType(ScaleTypes.toImageViewScaleType(scaleType));
		view.setFocusable(true);
		view.setPadding(0, 0, 0, 0);
	}

	// without a tint a plain image view is enough
	private static ButtonView createView(Context context, ViewTransform tint) {
		if (tint instanceof NoImageTint)
			return new SimpleImageView(context);
		return new TransformButtonView(context, tint);
	}

	@Override
	public final ListenerList<CallbackObserver> getRegistry() {
		return registry;
	}

	public final void addPreLayoutHandler(LayoutContext layout, Binding handler) {
		// The handler runs when the view is pressed; the layout context keeps its binding.
		((View) view.getView()).setOnClickListener(pressed -> {
			for (CallbackObserver observer : registry.items) {
				observer.onPressed();
			}
		});
		layout.bindings.add(new ObserverBinding(this, handler, LayoutPhase.PreLayout));
	}
}
