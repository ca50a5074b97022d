/*
 * Each time a fragment attaches, a ThemesFragment gets an ActivityHolder wrapping this listener's
 * ThemesActivity, and other fragments are ignored. Fragments that attached before the listener was
 * added never get the holder.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity;
import com.zenrolio.foundation.android.userinteraction.themes.ThemesFragment;

public final class ThemesFragmentListener implements FragmentOnAttachListener {
    public final ThemesActivity activity;

    public ThemesFragmentListener(ThemesActivity themesActivity) {
        this.activity = themesActivity;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        if (fragment instanceof ThemesFragment) {
            ThemesFragment themesFragment = (ThemesFragment) fragment;
            themesFragment.activityHolder = new ActivityHolder(this.activity);
        }
    }
}
