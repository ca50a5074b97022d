/*
 * Callback that takes a FragmentManager and a Fragment to attach.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentCallback {
   void attachFragment(FragmentManager fragmentManager, Fragment fragment);
}
