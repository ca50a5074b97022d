package unnamed;

import android.content.Context;
import android.view.View;

/**
 * An image view used as a layout element; it is focusable and has no padding.
 */
public class ScaledImageView extends ViewElement implements LayoutParticipant {

	public final ImageViewWrapper view;

	public ScaledImageView(Context context, Scheduler scheduler, ScaleMode scaleType, ImageTint tint) {
		this(context, scheduler, scaleType, createView(context, tint));
	}

	public ScaledImageView(Context context, Scheduler scheduler, ScaleMode scaleType) {
		this(context, scheduler, scaleType, NoImageTint.getInstance());
	}

	private ScaledImageView(Context context, Scheduler scheduler, ScaleMode scaleType, ImageViewWrapper view) {
		super((View) view.getView(), scheduler);
		this.view = view;
		// The scale mode is mapped to the platform's image scale type. Padding is zeroed so the
		// image uses the full view bounds.
		view.setScaleType(ScaleTypes.toImageViewScaleType(scaleType));
		view.setFocusable(true);
		view.setPadding(0, 0, 0, 0);
	}

	// without a tint a plain image view is enough
	private static ImageViewWrapper createView(Context context, ImageTint tint) {
		if (tint instanceof NoImageTint)
			return new SimpleImageView(context);
		return new TransformButtonView(context, tint);
	}

	@Override
	public final void addPreLayoutHandler(LayoutContext layout, LayoutCallback handler) {
		// The handler runs in the pre-layout phase of the given layout.
		layout.bindings.add(new ObserverBinding(this, handler, LayoutPhase.PreLayout));
	}
}
