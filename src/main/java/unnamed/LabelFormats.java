package unnamed;

import java.util.EnumMap;

/**
 * The formats LabelStyle.toString fills: the action's name, then its two values.
 */
public class LabelFormats {
    public final EnumMap<ActionType, String> formats = new EnumMap<>(ActionType.class);

    public String getFormat(ActionType actionType) {
        String format = formats.get(actionType);
        if (format == null) {
            format = actionType.name() + "(%1$s, %2$s)";
            formats.put(actionType, format);
        }
        return format;
    }
}
