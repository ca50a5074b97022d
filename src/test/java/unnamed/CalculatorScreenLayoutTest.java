/*
 * Builds the portrait main screen from CalculatorScreenLayout over a container of fixed settings
 * and checks the resulting scene. It covers key rows and bounds, the strip-to-bar height ratio,
 * memory visibility, the pro label's rectangle, themed Android views, theme switching and key
 * clicks. buildScreen registers every dependency, creates a KeyScope key, builds into a
 * LayoutHolder around the given FrameLayout, sets a 1080 by 1920 size and attaches the root; tests
 * then read components back with key.get. PlainImages, themeManager, usNumbers and proModeNeverOn
 * are static, and CalculatorScreenFactoryTest uses PlainImages and proModeNeverOn.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.zenrolio.calculator.droidphone.R;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The default (portrait) main screen as CalculatorScreenLayout builds it from the components of the
 * screen scope: laid out at a phone's size, its keypads sit in rows inside the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalculatorScreenLayoutTest {
    /**
     * Makes every image as a view that keeps the position it is put at.
     */
    public static class PlainImages implements LayoutBuilder {
        @Override
        public TransitionItem createImage(Key image, ScaleMode scaleMode, ImageQuality quality) {
            // Every image, skewed shape and layout here is an EmptyTransitionItem, so building
            // needs no theme drawables.
            return new EmptyTransitionItem();
        }

        @Override
        public TransitionItem createSkewedShape(String name, ScaleMode scaleMode, SkewTransform skew) {
            return new EmptyTransitionItem();
        }

        @Override
        public TransitionItem createImage(ThemeColorKey color) {
            return new EmptyTransitionItem();
        }

        @Override
        public TransitionItem createLayout(boolean clipChildren) {
            return new EmptyTransitionItem();
        }

        @Override
        public void setImage(TransitionItem imageView, Key image) {
        }

        @Override
        public ScreenHost createView(ViewType type) {
            return null;
        }

        @Override
        public TextLabelView createTextView(FontSpec font, ThemeColorKey color, String name) {
            // Text labels are real TextLabelViews that carry the requested name; the font and
            // colour arguments are ignored.
            return new TextLabelView(RuntimeEnvironment.getApplication(), name);
        }
    }

    @Test
    public void defaultScreenLaysOutItsKeysInRows() {
        // Memory keys are on and the mode is NONE, so the pro label plays no part.
        KeyScope.Key key = buildScreen(true, ModuleW.Mode.NONE);

        DigitKeypad numerator = (DigitKeypad) key.get(FirstFractionKeypad.class);
        DigitKeypad denominator = (DigitKeypad) key.get(SecondFractionKeypad.class);
        WholeNumberKeypad whole = (WholeNumberKeypad) key.get(WholeNumberKeypad.class);
        // Digits 1 to 3 of a fraction keypad share a row, 4 to 6 the row below.
        assertEquals(at(numerator.digitKey(1)).y, at(numerator.digitKey(3)).y, 0.01f);
        // Within the first row, 1 lies left of 2.
        assertTrue(at(numerator.digitKey(1)).x < at(numerator.digitKey(2)).x);
        assertTrue(at(numerator.digitKey(1)).y < at(numerator.digitKey(4)).y);
        // The denominator keypad is below the numerator's 0 row; the whole-number keypad is left
        // of both, with its keys in pairs.
        assertTrue(at(numerator.digitKey(0)).y < at(denominator.digitKey(1)).y);
        assertTrue(at(whole.digitKey(2)).x < at(numerator.digitKey(1)).x);
        assertEquals(at(whole.digitKey(1)).y, at(whole.digitKey(2)).y, 0.01f);
        assertTrue(at(whole.digitKey(2)).y < at(whole.digitKey(3)).y);
        // The equals key ends the operation row below the keypads.
        SceneItem equals = ((LayoutHost) key.get(EqualsButton.class)).getLayout();
        assertTrue(at(denominator.digitKey(0)).y < at(equals).y);
        List<SceneItem> keys = new ArrayList<>();
        // All thirty digit keys of the three keypads and the equals key are gathered, so each one
        // is checked for size and bounds.
        for (int digit = 0; digit < 10; digit++) {
            keys.add(numerator.digitKey(digit));
            keys.add(denominator.digitKey(digit));
            keys.add(whole.digitKey(digit));
        }
        keys.add(equals);
        for (SceneItem item : keys) {
            Position position = at(item);
            Dimensions size = item.getTransform();
            assertTrue(item.getName(), size.width > 0 && size.height > 0);
            // The 0.01 slack allows for float rounding when a key ends exactly at the 1080 by 1920
            // edge.
            assertTrue(item.getName(), position.x >= 0 && position.x + size.width <= 1080.01f);
            assertTrue(item.getName(), position.y >= 0 && position.y + size.height <= 1920.01f);
        }
    }

    /**
     * The fraction keys strip tops the fraction keypads at height 2.5 beside the fraction bar's 3.
     */
    @Test
    public void fractionKeysStripKeepsItsHeight() {
        KeyScope.Key key = buildScreen(true, ModuleW.Mode.NONE);

        SceneItem strip = ((LayoutHost) key.get(FractionKeysComponent.class)).getLayout();
        SceneItem bar = ((LayoutHost) key.get(FractionBar.class)).getLayout();
        // 2.5 / 3 ≈ 0.833; for example, a bar 120 high needs a strip 100 high, and the ratio may
        // be off by at most 0.01.
        assertEquals(2.5f / 3f, strip.getTransform().height / bar.getTransform().height, 0.01f);
    }

    /**
     * The memory setting off hides the memory keys and the memory status; the keypads stay.
     */
    @Test
    public void memoryKeysOffHidesTheMemoryRow() {
        // false here makes MemoryButtonsSettings.isEnabled answer false.
        KeyScope.Key key = buildScreen(false, ModuleW.Mode.NONE);

        SceneItem memoryKeys = ((LayoutHost) key.get(MemoryKeysComponent.class)).getLayout();
        SceneItem memoryStatus = ((LayoutHost) key.get(MemoryStatusView.class)).getLayout();
        assertEquals(Visibility.GONE, memoryKeys.getView().getVisibility());
        assertEquals(Visibility.GONE, memoryStatus.getView().getVisibility());
        // A keypad digit stays VISIBLE, so the setting hides only the memory parts.
        assertEquals(Visibility.VISIBLE, ((DigitKeypad) key.get(FirstFractionKeypad.class)).digitKey(1).getView().getVisibility());
    }

    /**
     * In pro mode the pro label lies over the top right corner: 80..100 across, 0..6 down.
     */
    @Test
    public void proModeLaysTheProLabelOverTheTopRight() {
        KeyScope.Key key = buildScreen(true, ModuleW.Mode.PRO_MODE);

        SceneItem label = ((LayoutHost) key.get(ProLabelComponent.class)).getLayout();
        // On the 1080 by 1920 screen, the 80..100 span across gives x = 0.8 × 1080 = 864 and width
        // 0.2 × 1080 = 216, and 0..6 down gives height 0.06 × 1920 = 115.2 at y 0.
        assertEquals(864f, at(label).x, 0.01f);
        assertEquals(0f, at(label).y, 0.01f);
        assertEquals(216f, label.getTransform().width, 0.01f);
        assertEquals(115.2f, label.getTransform().height, 0.01f);
    }

    /**
     * Built by the theme manager, the keys are image views of the theme's drawables inside the
     * holder's view, drawn where the scene graph lays them out.
     */
    @Test
    public void themedKeysAreViewsAtTheirLaidOutPlaces() {
        // missingResources is static, so it is cleared first to keep lookups from earlier tests
        // out of the final check.
        ErrorLog.missingResources.clear();
        FrameLayout content = new FrameLayout(RuntimeEnvironment.getApplication());
        // The real theme manager builds the images here, over the same content frame that the
        // holder wraps.
        KeyScope.Key key = buildScreen(true, ModuleW.Mode.NONE, themeManager(content, new String[] {"calculator_plus"}), content);
        // Measuring and laying out the frame at exactly 1080 by 1920, the size given to the scene,
        // makes the Android views' bounds comparable with the scene positions.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);

        DigitKeypad numerator = (DigitKeypad) key.get(FirstFractionKeypad.class);
        WholeNumberKeypad whole = (WholeNumberKeypad) key.get(WholeNumberKeypad.class);
        List<SceneItem> keys = new ArrayList<>();
        for (int digit = 0; digit < 10; digit++) {
            keys.add(numerator.digitKey(digit));
            keys.add(whole.digitKey(digit));
        }
        keys.add(((LayoutHost) key.get(EqualsButton.class)).getLayout());
        // The memory keys lie in a group view of their own.
        Request memoryKeys = (Request) ((LayoutHost) key.get(MemoryKeysComponent.class)).getLayout();
        // The memory group is a Request; it is checked itself and through its last entry, whose
        // offsets add to the group's.
        keys.add(memoryKeys);
        keys.add(memoryKeys.entries.getLast().item);
        for (SceneItem item : keys) {
            View view = (View) item.getView().getAndroidView();
            int left = 0;
            int top = 0;
            View ancestor = view;
            // View offsets are relative to the parent, so left and top are summed up the parent
            // chain until content; for example, a key at 10,20 inside a group at 100,200 lies at
            // 110,220.
            while (ancestor != content) {
                left += ancestor.getLeft();
                top += ancestor.getTop();
                ancestor = (View) ancestor.getParent();
            }
            // A one-pixel tolerance covers float scene positions being rounded to the views' int
            // bounds.
            assertEquals(item.getName(), at(item).x, left, 1f);
            assertEquals(item.getName(), at(item).y, top, 1f);
            assertEquals(item.getName(), item.getTransform().width, view.getWidth(), 1f);
            assertEquals(item.getName(), item.getTransform().height, view.getHeight(), 1f);
        }
        // A drawable on the 7 key shows the theme's images were loaded into the view.
        assertNotNull(((ImageView) numerator.digitKey(7).getView().getAndroidView()).getDrawable());
        assertTrue(ErrorLog.missingResources.isEmpty());
    }

    /**
     * Another theme chosen, applyTheme shows that theme's drawables in the keys.
     */
    @Test
    public void applyThemeShowsTheNewThemesDrawables() {
        FrameLayout content = new FrameLayout(RuntimeEnvironment.getApplication());
        // The theme name is a one-element array, so the ThemeStore in themeManager reads its
        // current value on each getTheme call and a change below switches theme without a new
        // manager.
        String[] themeName = {"calculator_plus"};
        ThemeManager themeManager = themeManager(content, themeName);
        KeyScope.Key key = buildScreen(true, ModuleW.Mode.NONE, themeManager, content);
        ImageView plus = (ImageView) ((LayoutHost) key.get(PlusButton.class)).getLayout().getView().getAndroidView();
        // The Robolectric shadow reports the resource id a drawable was created from.
        assertEquals(R.drawable.calculator_plus_key_plus, shadowOf(plus.getDrawable()).getCreatedFromResId());

        themeName[0] = "material_dark";
        // plus was fetched before the switch, so this checks that applyTheme updates the existing
        // ImageView in place.
        themeManager.applyTheme();
        assertEquals(R.drawable.material_dark_key_plus, shadowOf(plus.getDrawable()).getCreatedFromResId());
    }

    /**
     * Attached to the key commands, a press on a laid-out key view runs that key's command: the
     * operation and memory keys those of the decimal keys, the keypads and =, C, ± those of the
     * fraction keys.
     */
    @Test
    public void pressedKeysRunTheirCommands() {
        FrameLayout content = new FrameLayout(RuntimeEnvironment.getApplication());
        KeyScope.Key key = buildScreen(true, ModuleW.Mode.NONE, themeManager(content, new String[] {"calculator_plus"}), content);
        List<String> ran = new ArrayList<>();
        // Each method of this CalculatorBindings proxy returns a Binding that records the method's
        // name, so a press logs which binding ran.
        ActivityWrapper keys = new ActivityWrapper((CalculatorBindings) Proxy.newProxyInstance(CalculatorBindings.class.getClassLoader(),
                new Class<?>[] {CalculatorBindings.class}, (proxy, method, args) -> (Binding) value -> ran.add(method.getName())));
        // Methods that return EntryField get a field whose backspace, digit and decimal commands
        // log the method name with "<", the digit or "."; every other method returns a
        // CommandState that logs the name.
        PrecisionSettingsNavigation fractionKeys = (PrecisionSettingsNavigation) Proxy.newProxyInstance(PrecisionSettingsNavigation.class.getClassLoader(),
                new Class<?>[] {PrecisionSettingsNavigation.class}, (proxy, method, args) -> method.getReturnType() == EntryField.class
                        ? new EntryField(null, value -> ran.add(method.getName() + " <"), value -> ran.add(method.getName() + " " + value), new RunnableTask() {
                            public void doWork() { ran.add(method.getName() + " ."); }
                        }, null)
                        : (CommandState) () -> ran.add(method.getName()));
        LayoutContext context = new LayoutContext();
        // attachView is called for every component before any click, so each key view has its
        // listener when pressed.
        for (Class<?> type : new Class<?>[] {PlusButton.class, MinusButton.class, MultiplyButton.class, DivideButton.class, MemoryKeysComponent.class}) {
            ((LayoutHost) key.get(type)).attachView(context, keys);
        }
        for (Class<?> type : new Class<?>[] {WholeNumberKeypad.class, FirstFractionKeypad.class, SecondFractionKeypad.class, EqualsButton.class, ClearButton.class}) {
            ((LayoutHost) key.get(type)).attachView(context, fractionKeys);
        }
        WholeNumberKeypad whole = (WholeNumberKeypad) key.get(WholeNumberKeypad.class);
        MemoryKeysComponent memory = (MemoryKeysComponent) key.get(MemoryKeysComponent.class);
        List<SceneItem> pressed = new ArrayList<>();
        pressed.add(whole.digitKey(1));
        pressed.add(((DigitKeypad) key.get(FirstFractionKeypad.class)).digitKey(1));
        pressed.add(((DigitKeypad) key.get(SecondFractionKeypad.class)).digitKey(2));
        pressed.add(((LayoutHost) key.get(PlusButton.class)).getLayout());
        pressed.add(((DigitKeypad) key.get(SecondFractionKeypad.class)).deleteKey);
        pressed.add(whole.decimalKey);
        pressed.add(whole.invertKey);
        pressed.add(((LayoutHost) key.get(DivideButton.class)).getLayout());
        pressed.add(((LayoutHost) key.get(EqualsButton.class)).getLayout());
        // Per the expected log, keys[2] runs the memory-plus command and keys[1] the memory-recall
        // command.
        pressed.add(memory.keys[2]);
        pressed.add(memory.keys[1]);
        pressed.add(((LayoutHost) key.get(ClearButton.class)).getLayout());
        for (SceneItem item : pressed) {
            assertTrue(item.getName(), ((View) item.getView().getAndroidView()).performClick());
        }
        // The log follows the press order one to one; for example, invertKey logs getSignState and
        // the second keypad's delete key logs "getSecondaryTab <".
        assertEquals(Arrays.asList("getPrimaryTab 1", "getTertiaryTab 1", "getSecondaryTab 2", "titleBinding", "getSecondaryTab <", "getPrimaryTab .",
                "getSignState", "footerBinding", "getEqualsState", "getMemoryPlus", "getMemoryRecall", "getClearState"), ran);
    }

    /** The theme manager of the app's resources, drawing the theme named in themeName[0]. */
    static ThemeManager themeManager(FrameLayout content, String[] themeName) {
        // One ResourceMap is shared by the theme, the resolver and the manager, so they all look
        // up the same resources.
        ResourceMap resources = new ResourceMap(R.class);
        ModuleG theme = new ModuleGPresenter(new ThemeStore() {
            public void setTheme(Feature2 theme) { }
            // Each getTheme call builds a new theme from themeName[0], and setTheme is ignored.
            public Feature2 getTheme() { return new DefaultValues(new SourceConfig(themeName[0]), null, resources); }
        });
        SessionConfig colours = new SessionConfig() {
            // Every colour key resolves to one fixed colour, and no colour set is returned for any
            // variant.
            public int getColor(ThemeColorKey key) { return 0xFF000000; }
            public ColorSet getColorSet(ThemeVariant variant) { return null; }
        };
        return new ThemeManager(new ThemeResolver(colours, content.getContext(), resources, null), theme, resources, null, () -> { });
    }

    private static KeyScope.Key buildScreen(boolean memoryKeys, ModuleW.Mode mode) {
        return buildScreen(memoryKeys, mode, new PlainImages(), new FrameLayout(RuntimeEnvironment.getApplication()));
    }

    /** The number format the application sets up at its start, for views built without it. */
    public static void usNumbers() {
        // NumberFormats.instance is a static field, so this setting stays for every later test run
        // in the same process.
        NumberFormats.instance = new LocaleNumberFormat() {
            public String getCountry() { return "US"; }
            public char getDecimalSeparator() { return '.'; }
            public char getGroupingSeparator() { return ','; }
            public String getLanguage() { return "en"; }
        };
    }

    /**
     * What the status line's precision badge and calculation reminder need: pro mode was never
     * turned on, and no reminder text is asked for.
     */
    static void proModeNeverOn(ManagedContainer container) {
        usNumbers();
        // The IdleServiceManager class is registered as itself for Resolver.
        container.register(Resolver.class).registerSelf(IdleServiceManager.class);
        // The navigator returns an empty string for every action.
        container.register(Navigator.class).registerInstance(action -> "");
        // The ExtendedHandle proxy answers false to every boolean method and null to all others,
        // so each boolean flag that ProModeSettings reads is false.
        container.register(ProModeSettings.class).registerInstance(new ProModeSettings((ExtendedHandle) Proxy.newProxyInstance(
                ExtendedHandle.class.getClassLoader(), new Class<?>[] {ExtendedHandle.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : null), null, null));
        // The pro keys (hidden) take the tax rate setting.
        container.register(TaxSettings.class).registerInstance((TaxSettings) Proxy.newProxyInstance(
                TaxSettings.class.getClassLoader(), new Class<?>[] {TaxSettings.class}, (proxy, method, args) -> null));
    }

    static KeyScope.Key buildScreen(boolean memoryKeys, ModuleW.Mode mode, LayoutBuilder images, FrameLayout content) {
        ManagedContainer container = new ManagedContainer("CalculatorView");
        // The images argument decides whether keys are PlainImages items or themed Android views.
        container.register(LayoutBuilder.class).registerInstance(images);
        container.register(LayoutFactory.class).registerInstance(new ScrollViewFactory(content.getContext()));
        container.register(MemoryButtonsSettings.class).registerInstance(new MemoryButtonsSettings() {
            public boolean isEnabled() { return memoryKeys; }
            public void persist() { }
        });
        container.register(ModuleW.class).registerInstance(() -> mode);
        container.register(OrientationController.class).registerInstance(new OrientationController() {
            public void initialize() { }
            public void updateOrientation(boolean landscape) { }
            // isLandscape answers false, matching the portrait 1080 by 1920 size set below.
            public boolean isLandscape() { return false; }
            public void lockLandscape() { }
            public void onRotationSettingChanged() { }
        });
        container.register(DisplayBackground.class).registerSelf(DisplayBackgroundWidget.class);
        // The previous-calculation line's texts are drawn in the theme's fonts.
        container.register(PreviousCalculation.class).registerInstance(new PreviousCalculation(themeManager(content, new String[] {"calculator_plus"}),
                new ScrollViewFactory(content.getContext())));
        // This also sets the US number format that the texts built below are formatted with.
        proModeNeverOn(container);
        // No discount is running: every question of the store is answered no.
        container.register(DiscountService.class).registerInstance((DiscountService) Proxy.newProxyInstance(
                DiscountService.class.getClassLoader(), new Class<?>[] {DiscountService.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : null));
        // As in the factory test, the key resolves through an empty module list over the
        // container's resolver.
        KeyScope scope = new KeyScope(container.resolver);
        KeyScope.Key key = new KeyScope.Key(scope.new Resolver(scope.resolver, new LinkedList<ModuleDescriptor>()));

        ViewTreeBuilder builder = container.resolver.resolve(CalculatorScreenLayout.class);
        LayoutRoot root = builder.build(new LayoutHolder(content), key);
        // The scene is sized 1080 wide by 1920 high, the phone portrait size the bounds checks
        // use.
        root.setSize(new ScreenSize(1080, 1920));
        root.attach();
        return key;
    }

    /**
     * at gives the position that the layout settled on for the item's view.
     */
    private static Position at(SceneItem item) {
        return item.getView().getFinalState();
    }
}
