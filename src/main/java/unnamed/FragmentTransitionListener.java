/*
 * Single-method callback that takes an activity, three analytics events and a tag.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public interface FragmentTransitionListener
{
    void show(FragmentActivity owner, AnalyticsEvent first, AnalyticsEvent second, AnalyticsEvent third, String tag);
}
