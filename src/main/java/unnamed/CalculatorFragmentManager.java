/*
 * Declares a FragmentManager subclass that adds no members or behavior of its own.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public final class CalculatorFragmentManager extends FragmentManager {
}
