/*
 * A zero-argument function with two jobs chosen by kind. Kind 0 asks the first ItemProvider in the
 * source list for a value. Any other kind treats the source as a PromotionFragment. It returns the
 * host activity's source when the activity implements SourceProvider, and a new DefaultSource
 * otherwise.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenrolio.calculator.promotion.PromotionFragment;

import java.util.List;

public final class ProviderFactory2
implements Function0 {
    public final int kind;
    public final Object source;

    public ProviderFactory2(Object object, int n) {
        this.kind = n;
        this.source = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // An empty list throws IndexOutOfBoundsException.
                return ((ItemProvider)((List)this.source).get(0)).provide();
            }
            default: {
                Fragment fragment = (PromotionFragment)this.source;
                PromotionFragment.Companion companion = PromotionFragment.Companion;
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                FragmentActivity fragmentActivity = fragment.requireActivity();
                SourceProvider sourceProvider = fragmentActivity instanceof SourceProvider ? (SourceProvider)fragmentActivity : null;
                return sourceProvider != null ? sourceProvider.getSource() : new DefaultSource();
            }
        }
    }
}
