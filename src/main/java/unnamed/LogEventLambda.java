/*
 * Fills an analytics event builder with the provider name and the formatted type. Only when
 * timeRange is non-zero does it also add a formatted timeRange parameter and the raw range value.
 * It always returns Unit.
 */
package unnamed;

public final class LogEventLambda implements Function1 {

    public final String provider;
    public final String type;
    public final long timeRange;

    public LogEventLambda(String provider, String type, long timeRange) {
        this.provider = provider;
        this.type = type;
        this.timeRange = timeRange;
    }

    @Override
    public final Object invoke(Object obj) {
        AnalyticsEventBuilder analyticsEventBuilder = (AnalyticsEventBuilder) obj;

        analyticsEventBuilder.getClass();
        analyticsEventBuilder.putParam("provider", this.provider);
        analyticsEventBuilder.putParam("type", EventTypeFormatter.format(this.type));
        long range = this.timeRange;
        // A zero range means no range, so both the parameter and setTimeRange are skipped.
        if (range != 0) {
            analyticsEventBuilder.putParam("timeRange", TimeRangeFormatter.format(range, TimeRangeFormatter.TimeRangeUnit.DEFAULT));
            analyticsEventBuilder.setTimeRange(range);
        }
        return Unit.INSTANCE;
    }
}
