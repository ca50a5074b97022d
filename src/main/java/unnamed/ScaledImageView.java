package unnamed;

import android.content.Context;
import android.view.View;

/**
 * An image view used as a layout element; it is focusable and has no padding. A press on it gives
 * the tap feedback of a user action and runs the commands registered with it.
 */
public class ScaledImageView extends AndroidViewWrapper implements LifecycleHost {

	public final ButtonView view;
	public final SettingsViewModel feedback;
	public final ListenerList<CallbackObserver> registry = new ListenerList<>();

	public ScaledImageView(Context context, SettingsViewModel feedback, ScaleMode scaleType, ViewTransform tint) {
		this(context, feedback, scaleType, createView(context, tint));
	}

	public ScaledImageView(Context context, SettingsViewModel feedback, ScaleMode scaleType) {
		this(context, feedback, scaleType, NoImageTint.getInstance());
	}

	private ScaledImageView(Context context, SettingsViewModel feedback, ScaleMode scaleType, ButtonView view) {
		super((View) view.getView());
		this.view = view;
		this.feedback = feedback;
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
		// The handler runs when the view is pressed, after the press's click and vibration; the
		// layout context keeps its binding.
		((View) view.getView()).setOnClickListener(pressed -> {
			feedback.trackAction();
			for (CallbackObserver observer : registry.items) {
				observer.onPressed();
			}
		});
		layout.bindings.add(new ObserverBinding(this, handler, LayoutPhase.PreLayout));
	}
}
