package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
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
    }

    @Test
    public void defaultScreenLaysOutItsKeysInRows() {
        KeyScope.Key key = buildScreen(true, ModuleW.Mode.NONE);

        DigitKeypad numerator = (DigitKeypad) key.get(FirstFractionKeypad.class);
        DigitKeypad denominator = (DigitKeypad) key.get(SecondFractionKeypad.class);
        WholeNumberKeypad whole = (WholeNumberKeypad) key.get(WholeNumberKeypad.class);
        // Digits 1 to 3 of a fraction keypad share a row, 4 to 6 the row below.
        assertEquals(at(numerator.digitKey(1)).y, at(numerator.digitKey(3)).y, 0.01f);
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
            assertTrue(item.getName(), position.x >= 0 && position.x + size.width <= 1080.01f);
            assertTrue(item.getName(), position.y >= 0 && position.y + size.height <= 1920.01f);
        }
    }

    /**
     * The memory setting off hides the memory keys and the memory status; the keypads stay.
     */
    @Test
    public void memoryKeysOffHidesTheMemoryRow() {
        KeyScope.Key key = buildScreen(false, ModuleW.Mode.NONE);

        SceneItem memoryKeys = ((LayoutHost) key.get(MemoryKeysComponent.class)).getLayout();
        SceneItem memoryStatus = ((LayoutHost) key.get(MemoryStatusView.class)).getLayout();
        assertEquals(Visibility.GONE, memoryKeys.getView().getVisibility());
        assertEquals(Visibility.GONE, memoryStatus.getView().getVisibility());
        assertEquals(Visibility.VISIBLE, ((DigitKeypad) key.get(FirstFractionKeypad.class)).digitKey(1).getView().getVisibility());
    }

    /**
     * In pro mode the pro label lies over the top right corner: 80..100 across, 0..6 down.
     */
    @Test
    public void proModeLaysTheProLabelOverTheTopRight() {
        KeyScope.Key key = buildScreen(true, ModuleW.Mode.PRO_MODE);

        SceneItem label = ((LayoutHost) key.get(ProLabelComponent.class)).getLayout();
        assertEquals(864f, at(label).x, 0.01f);
        assertEquals(0f, at(label).y, 0.01f);
        assertEquals(216f, label.getTransform().width, 0.01f);
        assertEquals(115.2f, label.getTransform().height, 0.01f);
    }

    private static KeyScope.Key buildScreen(boolean memoryKeys, ModuleW.Mode mode) {
        NumberFormats.instance = new LocaleNumberFormat() {
            public String getCountry() { return "US"; }
            public char getDecimalSeparator() { return '.'; }
            public char getGroupingSeparator() { return ','; }
            public String getLanguage() { return "en"; }
        };
        ManagedContainer container = new ManagedContainer("CalculatorView");
        container.register(LayoutBuilder.class).registerInstance(new PlainImages());
        container.register(MemoryButtonsSettings.class).registerInstance(new MemoryButtonsSettings() {
            public boolean isEnabled() { return memoryKeys; }
            public void persist() { }
        });
        container.register(ModuleW.class).registerInstance(() -> mode);
        container.register(OrientationController.class).registerInstance(new OrientationController() {
            public void initialize() { }
            public void updateOrientation(boolean landscape) { }
            public boolean isLandscape() { return false; }
            public void lockLandscape() { }
            public void onRotationSettingChanged() { }
        });
        container.register(DisplayBackground.class).registerSelf(DisplayBackgroundWidget.class);
        // No discount is running: every question of the store is answered no.
        container.register(DiscountService.class).registerInstance((DiscountService) Proxy.newProxyInstance(
                DiscountService.class.getClassLoader(), new Class<?>[] {DiscountService.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : null));
        KeyScope scope = new KeyScope(container.resolver);
        KeyScope.Key key = new KeyScope.Key(scope.new Resolver(scope.resolver, new LinkedList<ModuleDescriptor>()));

        ViewTreeBuilder builder = container.resolver.resolve(CalculatorScreenLayout.class);
        LayoutRoot root = builder.build(new LayoutHolder(new FrameLayout(RuntimeEnvironment.getApplication())), key);
        root.setSize(new ScreenSize(1080, 1920));
        root.layout();
        return key;
    }

    private static Position at(SceneItem item) {
        return item.getView().getFinalState();
    }
}
