/*
 * Builds analytics events for banner ads: display, first load time and load. Each event has a
 * fixed name and its own set of properties.
 */
package unnamed;

public final class AdsAnalyticsEvents {
    public static AnalyticsEvent bannerAdsDisplayEvent(long time, String callPlace, String adPlacement, String errorMessage) {
        // callPlace and adPlacement are both required, and a null in either throws
        // NullPointerException before any event is built; errorMessage may be null.
        if (callPlace != null) {
            if (adPlacement != null) {
                return AnalyticsEventBuilder.build("BannerAdsDisplay", new BannerDisplayEventLambda(time, adPlacement, callPlace, errorMessage));
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    public static AnalyticsEvent firstBannerAdsLoadEvent(long time, boolean enabled) {
        // timeRange holds the load time formatted in the AD_LOAD unit and sits next to the raw
        // time in the time property.
        Property timeRange = DebugSettingsHelper.create(Property.Companion, "timeRange", TimeRangeFormatter.formatWithUnit(time, TimeRangeFormatter.TimeRangeUnit.AD_LOAD), null);
        Property<Long> time2 = new Property<Long>("time", time, null);
        Property<Boolean> isEnabled = new Property<Boolean>("enabled", enabled, null);

        Property[] properties = {timeRange, time2, isEnabled};
        AnalyticsEvent event = new AnalyticsEvent("FirstBannerAdsLoadTime", properties);

        return event;
    }

    public static AnalyticsEvent bannerAdsLoadEvent(String location, String hint, long time) {
        // location and hint are both required, and a null in either throws NullPointerException.
        if (location != null) {
            if (hint != null) {
                return AnalyticsEventBuilder.build("BannerAdsLoad", new LogEventLambda(hint, location, time));
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }
}
