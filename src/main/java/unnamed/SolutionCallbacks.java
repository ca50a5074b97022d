/*
 * Wraps one target object and serves as three unrelated callbacks. Each method casts target to the
 * type it needs, so only the method matching the wrapped object runs without a ClassCastException.
 * c hands an image from the reader to a capture node's consumer. onApplyWindowInsets spreads the
 * system insets over the solution screen's header and content. test checks an activity against a
 * list of rules.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.window.extensions.core.util.function.Predicate;

import com.zenrolio.photocalc.solution.SolutionActivity;

import java.util.Collection;
import java.util.Objects;

public final class SolutionCallbacks implements vx1.a, Predicate, sq2 {
    public final Object target;
    public SolutionCallbacks(Object target)
    {
        this.target = target;
    }

    @Override
    public void c(vx1 imageReader) {
        try {
            s50 captureNode = (s50) target;
            try {
                androidx.camera.core.d image = imageReader.a();
                if (image != null) {
                    // A null a means the request already completed or aborted, so the image is
                    // closed here instead of being handed on.
                    if (captureNode.a == null) {
                        oc2.h("CaptureNode", "Postview image is closed due to request completed or aborted");
                        image.close();
                        return;
                    }
                    xj edge = captureNode.d;
                    Objects.requireNonNull(edge);
                    yy0<u03.b> consumer = edge.b;
                    v03 request = captureNode.a;
                    consumer.accept(new yj(request, image));
                }
                return;
            } catch (IllegalStateException e) {
                oc2.d("CaptureNode", "Failed to acquire latest image of postview", e);
                return;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final u84 onApplyWindowInsets(View view, u84 insets) {
        SolutionActivity solutionActivity = (SolutionActivity) target;
        SolutionActivity.Companion companion = SolutionActivity.companion;
        view.getClass();
        s02 systemInsets = insets.a.i(519);
        systemInsets.getClass();
        View header = solutionActivity.getBinding().header;
        // Only the top inset goes to the header, which keeps its other padding; the content takes
        // the left, right and bottom insets, so each inset edge pads exactly one view.
        header.setPadding(header.getPaddingLeft(), systemInsets.b, header.getPaddingRight(), header.getPaddingBottom());
        View content = solutionActivity.getBinding().content;
        content.getClass();
        content.setPadding(systemInsets.a_4, content.getPaddingTop(), systemInsets.c, systemInsets.d);
        return u84.b;
    }

    @Override
    public final boolean test(Object obj) {
        Iterable<r2> iterable = (Iterable) ((l3)target).b;
        // An empty rule collection returns false before obj is cast, so a non-Activity argument
        // only throws when rules exist; other Iterables skip this shortcut and go straight to the
        // loop.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return false;
        }
        Activity activity = (Activity) obj;
        activity.getClass();
        for (r2 rule : iterable) {
            if (rule.a(activity)) {
                return true;
            }
        }
        return false;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
