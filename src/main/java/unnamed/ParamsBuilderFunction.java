/*
 * Fills an analytics event builder with the current value and the formatted type. It adds a
 * formatted timeRange parameter, and sets the builder's time range, only when timeRange is
 * nonzero; a zero value leaves both out.
 */
package unnamed;

public final class ParamsBuilderFunction implements Function1 {
   public final long current;
   public final String type;
   public final long timeRange;

   public ParamsBuilderFunction(String type, long current, long timeRange) {
      this.current = current;
      this.type = type;
      this.timeRange = timeRange;
   }

   @Override
   public final Object invoke(Object obj) {
      AnalyticsEventBuilder builder = (AnalyticsEventBuilder)obj;
      builder.putParam("current", String.valueOf(this.current));
      builder.putParam("type", EventTypeFormatter.format(this.type));
      if (this.timeRange != 0L) {
         builder.putParam("timeRange", TimeRangeFormatter.format(this.timeRange, TimeRangeFormatter.Style.DEFAULT));
         builder.setTimeRange(this.timeRange);
      }
      return Unit.INSTANCE;
   }
}
