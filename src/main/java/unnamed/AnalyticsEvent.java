/*
 * Adapts an app event with key-value parameters into an Event2 whose properties are those pairs,
 * in their array order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/**
 * An app analytics event; its key-value parameters become the event's properties.
 */
public class AnalyticsEvent extends Event2 {
    public AnalyticsEvent(String name) {
        super(name, Collections.emptyList());
    }

    public AnalyticsEvent(String name, KeyValue[] parameters) {
        super(name, toProperties(parameters));
    }

    /**
     * Each KeyValue becomes one Property with the same key and value; an empty array gives an
     * event with no properties.
     */
    private static ArrayList<Property<?>> toProperties(KeyValue[] parameters) {
        ArrayList<Property<?>> properties = new ArrayList<>();
        for (KeyValue parameter : parameters) {
            properties.add(new Property<>(parameter.key, parameter.value));
        }
        return properties;
    }
}
