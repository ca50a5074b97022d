/*
 * Static helpers plus two listener callbacks: a debug-menu listener that stores Boolean values
 * into a delegated flag, a tab strategy that makes tabs unclickable, eight camera-option accessors
 * that each forward to a method on the object returned by option.e(), and small arithmetic,
 * string, matcher-list, exception and atomic-set helpers. The helpers share no state.
 */
package unnamed;

import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.userinteraction.subscription.view.StandardFeaturesCarousel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CameraOptionsHelper implements DebugMenu.ValueChangeListener, TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public final void onValueChanged(androidx.fragment.app.g fragment, Object obj) {
        // Values of any other type are ignored; a Boolean is written through the delegate for
        // delegated property index 4 of the menu instance.
        if (obj instanceof Boolean) {
            DebugMenu.flagDelegate.setValue(DebugMenu.instance, DebugMenu.delegatedProperties[4], (Boolean) obj);
        }
    }

	@Override
	public void onConfigureTab(TabLayout.Tab tab, int position) {
		PropertyReference<Object>[] properties = StandardFeaturesCarousel.delegatedProperties;
		tab.getClass();
		// Every tab is made non-clickable whatever its position; tab.getClass() on the line before
		// throws NullPointerException first if tab is null.
		tab.view.setClickable(false);
	}

    public static boolean containsOption(androidx.camera.core.impl.v option, androidx.camera.core.impl.k.a a) {
        return option.e().g(a);
    }

    public static void applyConfig(androidx.camera.core.impl.v option, ConfigSource configImpl) {
        option.e().w(configImpl);
    }

    public static Set getPriorities(androidx.camera.core.impl.v option, androidx.camera.core.impl.k.a a) {
        return option.e().y(a);
    }

    public static Set listOptions(androidx.camera.core.impl.v option) {
        return option.e().l();
    }

    public static Object getOption(androidx.camera.core.impl.v option, androidx.camera.core.impl.k.a a) {
        return option.e().b(a);
    }

    public static Object insertValue(androidx.camera.core.impl.v option, androidx.camera.core.impl.k.a a, Object object) {
        return option.e().o(a, object);
    }

    public static androidx.camera.core.impl.k.b getOptionPriority(androidx.camera.core.impl.v option, androidx.camera.core.impl.k.a a) {
        return option.e().x(a);
    }

    public static Object retrieveValueWithPriority(androidx.camera.core.impl.v option, androidx.camera.core.impl.k.a a, androidx.camera.core.impl.k.b b) {
        return option.e().j(a, b);
    }

    public static int scaleAndOffset(int i, int i2, int i3, int i4) {
        // Multiplies before dividing, and int division truncates toward zero: scaleAndOffset(3,
        // 10, 4, 1) gives 30 / 4 = 7, plus 1 = 8. A zero i3 throws ArithmeticException.
        return ((i * i2) / i3) + i4;
    }

    public static StringBuilder concatStrings(String align, String message) {
        return new StringBuilder().append(align).append(message);
    }

    public static PermutationMatcher addEntry(MatchRules.Matcher matcher, MatchRules.Entry entry, PermutationMatcher m, ArrayList targetList, PermutationMatcher permutationMatcher1) {
        // Adds the combined matcher and entry to m, appends permutationMatcher1 to targetList, and
        // returns a fresh PermutationMatcher for the caller to use next.
        m.addEntry(MatchRules.combine(matcher, entry));
        targetList.add(permutationMatcher1);
        return new PermutationMatcher();
    }

    public static void throwCountMismatch(Object expected, int requested, int actual, Object parameters) {
        // Always throws; the message joins expected, parameters and requested with no separators,
        // then " parameters found " and actual.
        throw new IllegalArgumentException("" + expected + parameters + requested + " parameters found " + actual);
    }

    public static void setIfNullAtomic(AtomicReferenceFieldUpdater updater, AtomicNode ref, AtomicNode newRef) {
        // Retries setting the null field to newRef while the field still reads null; it returns on
        // success or once another thread has stored a non-null value, which is left in place.
        do {
            if (updater.compareAndSet(ref, null, newRef)) {
                return;
            }
        } while (updater.get(ref) == null);
    }
}
