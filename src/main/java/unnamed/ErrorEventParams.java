/*
 * Function object that fills an AnalyticsEventBuilder with an error event's fields. The formatted
 * type is always put, while the error code and the context are added only when non-null.
 */
package unnamed;

public final class ErrorEventParams implements ji1 {

    public final Integer errorCode;

    public final String context;

    public final String type;

    public ErrorEventParams(String type, String context, Integer error) {
        this.type = type;
        this.errorCode = error;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        AnalyticsEventBuilder builder = (AnalyticsEventBuilder) obj;
        // A null builder throws NullPointerException here, before anything is written.
        builder.getClass();
        builder.put("type", EventTypeFormatter.format(type));
        Integer num = this.errorCode;
        if (num != null) {
            // The Integer is stored as its decimal text, so code 404 becomes "404".
            builder.put("error", String.valueOf(num.intValue()));
        }
        String str = this.context;
        if (str != null) {
            // The context is first passed through CharParser.truncate with the limit 100.
            builder.put("context", CharParser.truncate(100, str));
        }
        return oz3.a;
    }

}
