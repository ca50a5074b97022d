/*
 * Builds the alternate screen from CalculatorScreenFactory over a container of fixed settings:
 * memory keys on, mode NONE, and an orientation controller that reports landscape. buildScreen
 * resolves the factory, builds into a FrameLayout-backed holder, sets a 1920 by 1080 size and runs
 * layout. It then returns the KeyScope key, from which each test reads components and compares
 * their final positions. Images come from CalculatorScreenLayoutTest.PlainImages, and the
 * pro-mode, number format and tax registrations come from its proModeNeverOn.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The alternate main screen as the main activity builds it when options.enabled: the factory comes
 * from the screen container, builds its scene graph from the screen's components and lays it out
 * at the content view's size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalculatorScreenFactoryTest {
    /**
     * The memory-button column stacks clear, recall, add and subtract top to bottom, with a gap
     * between the keys, left of the keypads.
     */
    @Test
    public void memoryColumnStacksItsKeysLeftOfTheKeypads() {
        KeyScope.Key key = buildScreen();
        ColumnsLayoutComponent column = (ColumnsLayoutComponent) key.get(ColumnsLayoutComponent.class);
        SceneItem above = null;
        // Children are visited in column order, and each one is compared with the button above it.
        for (LayoutHost button : column.children) {
            SceneItem item = button.getLayout();
            Position at = item.getView().getFinalState();
            if (above != null) {
                assertEquals(above.getView().getFinalState().x, at.x, 0.01f);
                // The comparison is strict, so keys cannot touch; for example, a key at y 100 that
                // is 50 high forces the next key's y above 150.
                assertTrue(at.y > above.getView().getFinalState().y + above.getTransform().height);
            }
            above = item;
        }
        // After the loop, above holds the column's last child, which must be named FourthButton.
        assertEquals("FourthButton", above.getName());
        DigitKeypad left = (DigitKeypad) key.get(FirstFractionKeypad.class);
        // The column's right edge must lie left of the first keypad's 4 key, whose row is shifted
        // left of the 1 key's row.
        assertTrue(above.getView().getFinalState().x + above.getTransform().width < left.digitKey(4).getView().getFinalState().x);
    }

    @Test
    public void laysOutTheFractionKeypadsInSlantedRowsOfThree() {
        KeyScope.Key key = buildScreen();

        DigitKeypad left = (DigitKeypad) key.get(FirstFractionKeypad.class);
        Position one = left.digitKey(1).getView().getFinalState();
        Position two = left.digitKey(2).getView().getFinalState();
        Position three = left.digitKey(3).getView().getFinalState();
        Position four = left.digitKey(4).getView().getFinalState();
        // 1 and 3 share a row, with 2 between them, and 4 starts the row below.
        assertEquals(one.y, three.y, 0.01f);
        assertTrue(one.x < two.x && two.x < three.x);
        assertTrue(four.y > one.y);
        // Each row below sits 0.17 row heights further left, the row height being the key row
        // with its margins.
        float rowHeight = four.y - one.y;
        // For example, a row height of 100 puts the 4 key 17 units left of the 1 key, within half
        // a unit.
        assertEquals(0.17f * rowHeight, one.x - four.x, 0.5f);
        // The backspace key is 170 wide against the 0 key's 80.
        assertEquals(170f / 80f, left.deleteKey.getTransform().width / left.digitKey(0).getTransform().width, 0.01f);

        DigitKeypad right = (DigitKeypad) key.get(SecondFractionKeypad.class);
        // The fraction bar is read from a static field of CalculatorScreenFactory rather than
        // through the key scope.
        SceneItem fractionBar = CalculatorScreenFactory.fractionLayout;
        Position bar = fractionBar.getView().getFinalState();
        // The bar sits between the keypads: the second keypad's 9 starts right of the bar's left
        // edge, and the first keypad's 1 starts before its right edge.
        assertTrue(right.digitKey(9).getView().getFinalState().x > bar.x);
        assertTrue(left.digitKey(1).getView().getFinalState().x < bar.x + fractionBar.getTransform().width);
        for (int digit = 0; digit < 10; digit++) {
            Position at = right.digitKey(digit).getView().getFinalState();
            // Every digit key of the second keypad must lie fully inside the 1920 by 1080 screen.
            assertTrue(at.x >= 0 && at.x + right.digitKey(digit).getTransform().width <= 1920);
            assertTrue(at.y >= 0 && at.y + right.digitKey(digit).getTransform().height <= 1080);
        }
    }

    private static KeyScope.Key buildScreen() {
        ManagedContainer container = new ManagedContainer("CalculatorView");
        // The theme's images are views that keep where the layout put them.
        container.register(LayoutBuilder.class).registerInstance(new CalculatorScreenLayoutTest.PlainImages());
        // ScrollViewFactory is built on the Robolectric application context, since no activity
        // exists here.
        container.register(LayoutFactory.class).registerInstance(new ScrollViewFactory(RuntimeEnvironment.getApplication()));
        container.register(MemoryButtonsSettings.class).registerInstance(new MemoryButtonsSettings() {
            public boolean isEnabled() { return true; }
            public void persist() { }
        });
        // The mode source is given as a lambda that always answers NONE.
        container.register(ModuleW.class).registerInstance(() -> ModuleW.Mode.NONE);
        container.register(OrientationController.class).registerInstance(new OrientationController() {
            public void initialize() { }
            public void updateOrientation(boolean landscape) { }
            // isLandscape answers true, matching the 1920 by 1080 landscape size set below.
            public boolean isLandscape() { return true; }
            public void lockLandscape() { }
            public void onRotationSettingChanged() { }
        });
        container.register(DisplayBackground.class).registerSelf(DisplayBackgroundWidget.class);
        // This adds the number format, navigator, pro-mode and tax registrations that the status
        // line needs.
        CalculatorScreenLayoutTest.proModeNeverOn(container);
        KeyScope scope = new KeyScope(container.resolver);
        // The key wraps a resolver over the container with an empty module list, and the tests
        // later read components through key.get.
        KeyScope.Key key = new KeyScope.Key(scope.new Resolver(scope.resolver, new LinkedList<ModuleDescriptor>()));

        // The factory is resolved from the container, so its dependencies come from the
        // registrations above.
        ViewTreeBuilder factory = container.resolver.resolve(CalculatorScreenFactory.class);
        LayoutRoot root = factory.build(new LayoutHolder(new FrameLayout(RuntimeEnvironment.getApplication())), key);
        // The size is set first, and layout then computes each item's final position from it.
        root.setSize(new ScreenSize(1920, 1080));
        root.layout();
        return key;
    }
}
