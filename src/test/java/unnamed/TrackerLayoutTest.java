/*
 * Checks that the row from ScrollViewFactory's default store lays its children out left to right,
 * all scaled by one factor so that the tallest child fills the row's height.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackerLayoutTest {
    @Test
    public void storeRowPlacesChildrenSideBySideScaledToItsHeight() {
        LayoutFactory factory = new ScrollViewFactory(RuntimeEnvironment.getApplication());
        Tracker row = factory.getDefaultStore();
        SceneItem small = new SpacerItem().scale(20, 10);
        SceneItem tall = new SpacerItem().scale(30, 25);
        row.add(small);
        row.add(tall);
        // Only the height is given: the factor is 50 / 25 = 2 from the taller child, so the widths
        // become 20 × 2 = 40 and 30 × 2 = 60, the tall child starts at x = 40 and the row is 40 +
        // 60 = 100 wide.
        row.scale(0, 50);
        assertEquals(100, row.getTransform().width, 0.001f);
        assertEquals(40, small.getTransform().width, 0.001f);
        assertEquals(40, tall.getPosition().x, 0.001f);
        assertEquals(50, tall.getTransform().height, 0.001f);
    }
}
