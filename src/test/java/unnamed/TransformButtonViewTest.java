/*
 * Checks how a TransformButtonView whose transform doubles both axes rewrites the layout
 * parameters it is given: RelativeLayout parameters come back scaled, and other kinds are not
 * kept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransformButtonViewTest {

    private TransformButtonView doubled() {
        // The mapper callback sets a uniform 2× scale, so every size passing through is doubled.
        return new TransformButtonView(RuntimeEnvironment.getApplication(), mapper -> mapper.matrix.setScale(2f, 2f));
    }

    @Test
    public void relativeLayoutParamsAreMappedThroughTheTransform() {
        TransformButtonView view = doubled();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(50, 30);
        lp.leftMargin = 10;
        lp.topMargin = 20;
        lp.rightMargin = 20;
        view.setLayoutParams(lp);
        RelativeLayout.LayoutParams out = (RelativeLayout.LayoutParams) view.getLayoutParams();
        assertEquals(10, out.leftMargin);
        assertEquals(20, out.topMargin);
        // Width 50 and height 30 are doubled to 100 and 60, while the left and top margins stay as
        // given.
        assertEquals(100, out.width);
        assertEquals(60, out.height);
        // the outer extent 10 + 50 + 20 is kept
        assertEquals(-30, out.rightMargin);
        assertEquals(0, out.bottomMargin);
    }

    @Test
    public void otherLayoutParamsAreNotApplied() {
        TransformButtonView view = doubled();
        view.setLayoutParams(new FrameLayout.LayoutParams(50, 30));
        // A view's layout parameters start out null, so null here shows the FrameLayout parameters
        // were dropped.
        assertEquals(null, view.getLayoutParams());
    }
}
