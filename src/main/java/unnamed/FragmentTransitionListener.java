package unnamed;

public interface FragmentTransitionListener
{
    /**
     * Delivers the owner, three events and a string tag in one call.
     */
    void onTransition(androidx.fragment.app.g owner, AnalyticsEvent first, AnalyticsEvent second, AnalyticsEvent third, String tag);
}
