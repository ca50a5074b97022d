package unnamed;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Joins message parts; splits text around a pattern.
 */
public final class TextUtils {
    /**
     * The texts between matches (empty ones too), with each match as a part of its own when
     * keepMatches is set.
     */
    public static ArrayList<String> split(String text, Pattern pattern, boolean keepMatches) {
        ArrayList<String> parts = new ArrayList<>();
        Matcher matcher = pattern.matcher(text);
        int start = 0;
        while (matcher.find()) {
            parts.add(text.substring(start, matcher.start()));
            if (keepMatches) {
                parts.add(matcher.group());
            }
            start = matcher.end();
        }
        parts.add(text.substring(start));
        return parts;
    }

    public static String format(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
