/*
 * Sets up a calculator screen by building an exponent layout and an empty label, both using the
 * reminder text font and color. Both go into a tracker that wraps a non-scrolling container,
 * together with a full-size result panel. getLayout wraps that tracker in a ScreenLayout the first
 * time it is asked for one. attachView does nothing.
 */
package unnamed;

public class CalculatorScreen implements LayoutHost {

    public final LayoutFactory factory;
	public final EqualsView equalsView;
	public final Tracker tracker;
	public final ExponentLayout exponentLayout;

	public CalculatorScreen(LayoutBuilder builder, LayoutFactory layoutFactory) {
        factory = layoutFactory;
        // Both resource sets are prepared before any view is created from the builder.
        builder.prepare(ScreenResources.primary);
        builder.prepare(ScreenResources.secondary);
		ThemeColor color = ThemeColors.REMINDER_TEXT;
		FontSpec font = TextFontSpecs.reminderText;
		exponentLayout = new ExponentLayout(builder, font, color);
		// Only the number part of the exponent layout is scaled, to 0.85 of its size.
		exponentLayout.number.setScale(0.85f);
		equalsView = builder.createLabel(font, color, "");

		ContainerView containerView = builder.createContainer(false);
		tracker = new Tracker(containerView);
		((TextLabelView) equalsView).measure(100.0f, 85.0f);
		tracker.addChild(Margins.withMargin(equalsView, 15.0f));
		ExponentAdapter adapter = new ExponentAdapter(layoutFactory, exponentLayout);
		NullDefaultProvider defaultProvider = new NullDefaultProvider();
		// The null-default provider is passed straight into the panel, and the adapter exposes the
		// exponent layout to it.
		LayoutElement resultPanel = new ResultPanel(layoutFactory, adapter, defaultProvider);
		resultPanel.setRelativeSize(100.0f, 100.0f);
		tracker.addChild(resultPanel);
		tracker.resize(100.0f, 100.0f);
	}

	public ScreenLayout layoutCache;

	@Override
	public final SceneItem getLayout() {
		// The layout is built on the first call and reused afterwards. Because the field is
		// public, setting it to null forces a rebuild.
		if (layoutCache == null) {
			layoutCache = new ScreenLayout(factory, tracker);
		}
		return layoutCache;
	}

	/**
	 * Shows a scene item through a left-aligned label from the factory, while reporting the scene
	 * item's own view as its view.
	 */
	public static class ScreenLayout extends LayoutElement implements ViewSource {

		public final TransitionItem view;

		public ScreenLayout(LayoutFactory layoutFactory, SceneItem sceneItem) {
			view = sceneItem.getView();
			AlignedLabel label = layoutFactory.createView(sceneItem);
			label.alignment = TextAlignment.LEFT;
			content = label;
		}

		@Override
		public final TransitionItem getView() {
			return view;
		}
	}

	@Override
	public final void attachView(LayoutContext layout2, ViewHolder<?> viewHolder) {
	}
}
