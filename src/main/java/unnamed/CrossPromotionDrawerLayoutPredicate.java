/*
 * A stateless predicate shared through instance. invoke returns a boxed true only for
 * CrossPromotionDrawerLayout objects, and false for null or any other value.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

import kotlin.jvm.functions.Function1;

public final class CrossPromotionDrawerLayoutPredicate implements Function1 {
    public static final CrossPromotionDrawerLayoutPredicate instance = new CrossPromotionDrawerLayoutPredicate();

    @Override
    public final Object invoke(Object object) {
        return object instanceof CrossPromotionDrawerLayout;
    }
}
