/*
 * Builds a full-screen help overlay over the calculator screen: a clickable background layer and,
 * above it, highlight images placed over parts of the live layout. Each highlight is positioned by
 * reading where the real components sit relative to rootView and handing that box, with
 * screenSize, to LayoutHelpers.position. Wide screens mark the menu, memory, keypad and fraction
 * key areas with straight boxes, while the other layout turns one image over the display and skews
 * the fraction key highlights to follow their rows. onEnter hides the menu element, and runAction
 * shows the menu again before running the given action.
 */
package unnamed;

import android.view.View;

public class FractionHelpPage extends BaseLayer {
    public final SkewTransformFactory skewFactory;
    public final MainActivityHost host;
    /**
     * Starts at a skew of -0.17 and is replaced by addKeyHighlight, which only the non-wide branch
     * calls, so there its last value comes from the second fraction keypad.
     */
    public SkewTransform skew;
    public final boolean wideScreen;
    public final TransitionItem rootView;
    public final Dimensions screenSize;
    /**
     * Kept so onEnter can hide it; its height also sizes the help icon.
     */
    public final SceneItem menuElement;

    public FractionHelpPage(ContentProviderRegistry contentProviderRegistry, LayoutBuilder factory, MainActivityHost host, SkewTransformFactory skewFactory, boolean wideScreen) {
        super(factory);
        this.skewFactory = skewFactory;
        this.host = host;
        this.skew = skewFactory.create(-0.17f);
        this.wideScreen = wideScreen;
        this.rootView = contentProviderRegistry.getRegistry();
        this.screenSize = this.rootView.getAnimator();
        this.menuElement = host.getComponent(MenuLayout.class).getLayout();
        final LinearLayoutContainer tracker = new LinearLayoutContainer(this.engine.createLayout(true), "FractionHelpAccessory");
        final TransitionItem background = this.engine.createImage(ThemeColors.HELP_BACKGROUND_SHADER);
        ((View) background.getAndroidView()).setOnClickListener(new ActionDispatcher(this, 1));
        final BaseLayoutElement backgroundElement = new ImageElement(background);
        backgroundElement.scale(100.0f, 100.0f);
        tracker.add(backgroundElement);
        final ScaleMode fitCenter = ScaleMode.FitCenter;
        // Used by the non-wide branch, which turns it over the display.
        final TransitionItem displayHighlight = this.engine.createShape(ImageResources.BUTTONS_HIGHLIGHT, fitCenter);
        final LinearLayoutContainer impl = new LinearLayoutContainer(null, "FullScreenHelpView");
        final SceneItem scene = host.getComponent(DisplayContent.class).getLayout();
        // The menu's height sets both sides of the square help icon placed at origin.
        final float iconSize = this.menuElement.getTransform().height;
        final ImageElement icon = new ImageElement(this.engine.createShape(ImageResources.HELP_ICON, fitCenter));
        final Position origin = Position.ORIGIN;
        final Dimensions iconDimensions = new Dimensions(iconSize, iconSize);
        impl.add(LayoutHelpers.position(icon, this.screenSize.width, this.screenSize.height, origin.x, origin.y, iconDimensions.width, iconDimensions.height).scale(100.0f, 100.0f));
        final ImageElement layoutElement = new ImageElement(this.engine.createShape(ImageResources.LAYOUT_HIGHLIGHT, fitCenter));
        // The layout highlight covers the DisplayContent box, at its position relative to
        // rootView.
        final Position layoutPosition = Position.add(getPosition(scene), origin);
        final Dimensions layoutSize = scene.getTransform();
        impl.add(LayoutHelpers.position(layoutElement, this.screenSize.width, this.screenSize.height, layoutPosition.x, layoutPosition.y, layoutSize.width, layoutSize.height).scale(100.0f, 100.0f));
        final ScaleMode fitXy = ScaleMode.FitXy;
        if (wideScreen) {
            final SceneItem topButtons = host.getComponent(MenuLayout.class).getLayout();
            final SceneItem modeButtons = host.getComponent(MemoryKeysComponent.class).getLayout();
            // Fill highlights pass -(int)(size * 0.0 + 0.5), which is -(int)0.5, so 0 and the
            // image sits exactly on the box. Outlines instead grow by a share of the screen: in
            // this branch a width of 1080 at 0.015 gives (int)(16.2 + 0.5) = 16 pixels per side.
            impl.add(highlight(this.engine.createShape(ImageResources.BUTTONS_HIGHLIGHT, fitCenter), topButtons, modeButtons, -(int) ((wideScreen ? this.screenSize.width : this.screenSize.height) * 0.0f + 0.5f)));
            // The keypad fill and its outline share one box, from the ClearButton layout to the
            // WholeNumberKeypad delete key.
            final SceneItem memoryButtons = host.getComponent(ClearButton.class).getLayout();
            final SceneItem keypad = host.getComponent(WholeNumberKeypad.class).deleteKey;
            impl.add(highlight(this.engine.createShape(ImageResources.KEYPAD_HIGHLIGHT, fitCenter), memoryButtons, keypad, -(int) ((wideScreen ? this.screenSize.width : this.screenSize.height) * 0.0f + 0.5f)));
            final TransitionItem keypadOutline = this.engine.createShape(ImageResources.HIGHLIGHT_OUTLINE, fitXy);
            final float keypadMargin = wideScreen ? 0.015f : 0.01f;
            impl.add(highlight(keypadOutline, memoryButtons, keypad, (int) ((wideScreen ? this.screenSize.width : this.screenSize.height) * keypadMargin + 0.5f)));
            final DigitKeypad fractionKeys = host.getComponent(FirstFractionKeypad.class);
            // Spans from digit key 1 to the keypad's delete key, with an outline on the same box;
            // the second fraction keypad below repeats this.
            final SceneItem fractionKey = fractionKeys.digitKey(1);
            final SceneItem fractionPanel = fractionKeys.deleteKey;
            impl.add(highlight(this.engine.createShape(ImageResources.FRACTION_KEYS_HIGHLIGHT, fitCenter), fractionKey, fractionPanel, -(int) ((wideScreen ? this.screenSize.width : this.screenSize.height) * 0.0f + 0.5f)));
            final TransitionItem fractionOutline = this.engine.createShape(ImageResources.HIGHLIGHT_OUTLINE, fitXy);
            final float fractionMargin = wideScreen ? 0.015f : 0.01f;
            impl.add(highlight(fractionOutline, fractionKey, fractionPanel, (int) ((wideScreen ? this.screenSize.width : this.screenSize.height) * fractionMargin + 0.5f)));
            final DigitKeypad mixedKeys = host.getComponent(SecondFractionKeypad.class);
            final SceneItem mixedKey = mixedKeys.digitKey(1);
            final SceneItem mixedPanel = mixedKeys.deleteKey;
            impl.add(highlight(this.engine.createShape(ImageResources.MIXED_KEYS_HIGHLIGHT, fitCenter), mixedKey, mixedPanel, -(int) ((wideScreen ? this.screenSize.width : this.screenSize.height) * 0.0f + 0.5f)));
            final TransitionItem mixedOutline = this.engine.createShape(ImageResources.HIGHLIGHT_OUTLINE, fitXy);
            final float mixedMargin = wideScreen ? 0.015f : 0.01f;
            impl.add(highlight(mixedOutline, mixedKey, mixedPanel, (int) ((wideScreen ? this.screenSize.width : this.screenSize.height) * mixedMargin + 0.5f)));
        }
        else {
            final SceneItem display = ((LayoutHost) host.getComponent(DisplayBackground.class)).getLayout();
            // The landscape screen has no memory keys row; its memory column stands in.
            final LayoutHost modeRow = host.getComponent(MemoryKeysComponent.class);
            final SceneItem modeButtons = (modeRow != null ? modeRow : host.getComponent(ColumnsLayoutComponent.class)).getLayout();
            final Position displayPosition = getPosition(display);
            final float modeButtonsY = getPosition(modeButtons).y;
            final float displayY = displayPosition.y;
            // extent runs from the display's top to the bottom of the mode buttons, e.g. a display
            // at y 100 and buttons at y 300 with height 100 give 300.
            final float extent = modeButtons.getTransform().height + (modeButtonsY - displayY);
            final float displayWidth = display.getTransform().width;
            // The box given to place is extent wide and displayWidth tall and ends at the
            // display's left edge. With the display at (0, 100), width 1080 and extent 300, it
            // spans x -300 to 0 and y 100 to 1180, and after the quarter turn it spans x 0 to 1080
            // and y 100 to 400.
            impl.add(place(displayHighlight, displayPosition.x - extent, displayY, extent, displayWidth, 0));
            // The buttons image is turned a quarter left about the box's top right corner, so it
            // covers the display and the buttons below it.
            final View highlightView = (View) displayHighlight.getAndroidView();
            highlightView.setPivotX(extent);
            highlightView.setPivotY(0.0f);
            highlightView.setRotation(-90.0f);
            final DigitKeypad keypadSection = host.getComponent(WholeNumberKeypad.class);
            final SceneItem keypadKey = keypadSection.digitKey(1);
            final SceneItem keypadPanel = keypadSection.deleteKey;
            impl.add(highlight(this.engine.createShape(ImageResources.KEYPAD_HIGHLIGHT, fitCenter), keypadKey, keypadPanel, -(int) ((wideScreen ? this.screenSize.width : this.screenSize.height) * 0.0f + 0.5f)));
            final TransitionItem keypadOutline = this.engine.createShape(ImageResources.HIGHLIGHT_OUTLINE, fitXy);
            final float keypadMargin = wideScreen ? 0.015f : 0.01f;
            // wideScreen is false here, so the outline margin is 0.01 of the screen height: 1920
            // gives (int)(19.2 + 0.5) = 19 pixels per side.
            impl.add(highlight(keypadOutline, keypadKey, keypadPanel, (int) ((wideScreen ? this.screenSize.width : this.screenSize.height) * keypadMargin + 0.5f)));
            // Unlike the wide layout, these fraction keys get skewed highlights from
            // addKeyHighlight.
            addKeyHighlight(impl, FirstFractionKeypad.class, ImageResources.FRACTION_KEYS_HIGHLIGHT);
            addKeyHighlight(impl, SecondFractionKeypad.class, ImageResources.MIXED_KEYS_HIGHLIGHT);
        }
        impl.scale(100.0f, 100.0f);
        tracker.add(impl);
        this.root = tracker;
    }

    @Override
    public final void onEnter() {
        // Hides only the stored menu element; runAction is where the menu becomes visible again.
        this.menuElement.setVisibility(Visibility.INVISIBLE);
    }

    @Override
    public final void runAction(final RunnableTask action) {
        // Looks the menu up again rather than using menuElement, and shows it before the action
        // runs.
        this.host.getComponent(MenuLayout.class).getLayout().setVisibility(Visibility.VISIBLE);
        action.run();
    }

    // Highlights a slanted key row: the skew follows the offset between the first two keys.
    public final void addKeyHighlight(final LinearLayoutContainer impl, final Class<? extends DigitKeypad> sectionClass, final String resource) {
        final DigitKeypad section = this.host.getComponent(sectionClass);
        final SceneItem firstKey = section.digitKey(0);
        final SceneItem secondKey = section.digitKey(1);
        // The 3 key ends the top row.
        final SceneItem lastKey = section.digitKey(3);
        final Position secondPosition = getPosition(secondKey);
        final Position firstPosition = getPosition(firstKey);
        // slope is the x shift per unit of height between keys 0 and 1, e.g. key 1 at (120, 500)
        // and key 0 at (100, 600) give 20 / 100 = 0.2, so the skew is made with -0.2. When both
        // keys share a y, the float division gives infinity, or NaN if the x also matches, rather
        // than throwing.
        final float slope = (secondPosition.x - firstPosition.x) / (firstPosition.y - secondPosition.y);
        // The skew is stored in the field and the outline below reads it back, so the fill and the
        // outline use the same transform.
        final SkewTransform shader = this.skew = this.skewFactory.create(-slope);
        final ScaleMode fitCenter = ScaleMode.FitCenter;
        final LayoutBuilder engine = this.engine;
        final TransitionItem shape = engine.createSkewedShape(resource, fitCenter, shader);
        final Dimensions screenSize = this.screenSize;
        final boolean wideScreen = this.wideScreen;
        final float inset = (wideScreen ? screenSize.width : screenSize.height) * 0.0f;
        final Dimensions emptySize = Dimensions.EMPTY;
        // Key 1 is the box's origin, key 0 sets its height and key 3 its width; the fill inset
        // works out to 0, as in the constructor.
        impl.add(skewedHighlight(shape, secondKey, firstKey, lastKey, -(int) (inset + 0.5f)));
        final TransitionItem outline = engine.createSkewedShape(ImageResources.HIGHLIGHT_OUTLINE, ScaleMode.FitXy, this.skew);
        final float margin = wideScreen ? 0.015f : 0.01f;
        impl.add(skewedHighlight(outline, secondKey, firstKey, lastKey, (int) ((wideScreen ? screenSize.width : screenSize.height) * margin + 0.5f)));
    }

    /**
     * Positions are relative to the root view, the same frame whose size goes to
     * LayoutHelpers.position.
     */
    public final Position getPosition(final SceneItem sceneItem) {
        return sceneItem.getView().getPositionRelativeTo(this.rootView);
    }

    // Covers the box spanning both items, sized to include the second one.
    public final SceneItem highlight(final TransitionItem shape, final SceneItem first, final SceneItem second, final int inset) {
        final Position firstPosition = getPosition(first);
        final Position secondPosition = getPosition(second);
        final Dimensions secondSize = second.getTransform();
        // The right edge comes out as the larger x plus the second item's width, and the bottom
        // likewise, so the second item must be the one farthest right and down for the box to
        // cover both. For example, first at (10, 20) and second at (200, 20) sized 50 by 40 give a
        // box at (10, 20) sized 240 by 40.
        final float min = Math.min(firstPosition.x, secondPosition.x);
        final float firstY = firstPosition.y;
        final float secondY = secondPosition.y;
        return place(shape, min, Math.min(firstY, secondY), Math.abs(secondPosition.x - firstPosition.x) + secondSize.width, Math.abs(secondY - firstY) + secondSize.height, inset);
    }

    // Places the shape, grown by the inset on every side.
    public final SceneItem place(final TransitionItem shape, final float x, final float y, final float width, final float height, final int inset) {
        // An inset of 16 on a box at (100, 200) sized 300 by 100 gives (84, 184) sized 332 by 132;
        // a negative inset shrinks the box instead.
        final ImageElement element = new ImageElement(shape);
        final Dimensions screenSize = this.screenSize;
        final float screenWidth = screenSize.width;
        final float screenHeight = screenSize.height;
        final float offset = inset;
        final float growth = inset * 2;
        return LayoutHelpers.position(element, screenWidth, screenHeight, x - offset, y - offset, width + growth, growth + height).scale(100.0f, 100.0f);
    }

    /**
     * Boxes from origin's top left to the right edge of horizontal and the bottom of vertical,
     * with every position measured against rootView as getPosition does.
     */
    public final SceneItem skewedHighlight(final TransitionItem shape, final SceneItem origin, final SceneItem vertical, final SceneItem horizontal, final int inset) {
        final TransitionItem view = origin.getView();
        final TransitionItem root = this.rootView;
        final Position originPosition = view.getPositionRelativeTo(root);
        final Position verticalPosition = vertical.getView().getPositionRelativeTo(root);
        final Position horizontalPosition = getPosition(horizontal);
        final float x = originPosition.x;
        return place(shape, x, originPosition.y, Math.abs(horizontalPosition.x - x) + horizontal.getTransform().width, Math.abs(verticalPosition.y - originPosition.y) + vertical.getTransform().height, inset);
    }
}
