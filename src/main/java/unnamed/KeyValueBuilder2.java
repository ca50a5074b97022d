/*
 * Builds a summary string from the static groups map, which maps each group name to a map of
 * entries. Groups are visited in insertion order, and each one contributes a bracketed segment
 * only when its non-empty values join to a non-empty text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class KeyValueBuilder2 {

    public static final LinkedHashMap groups = new LinkedHashMap<>();

    public static String toSnakeCase(String str) {
        // The lookahead splits before each uppercase letter, space or underscore and keeps that
        // character on the next piece; e.g. "myKey name" gives "my", "Key", " name", and after
        // blanks are dropped and spaces replaced, "my", "Key", "_name", each then mapped through
        // Application2(0) and joined with no separator.
        Iterable parts = new RegexPattern("(?=[\\p{Lu} _])").split(str);
        ArrayList nonBlank = new ArrayList<>();
        for (Object part : parts) {
            if (!SubstringHelper.isBlank((String) part)) {
                nonBlank.add(part);
            }
        }
        ArrayList replaced = new ArrayList<>(CollectionSizes.sizeOrDefault(nonBlank, 10));
        int size = nonBlank.size();
        int index = 0;
        while (index < size) {
            Object part = nonBlank.get(index);
            index++;
            replaced.add(SubstringHelper.replace((String) part, ' ', '_'));
        }
        return CollectionUtils.joinToString(replaced, "", null, null, new Application2(0), 30);
    }

    public static String buildSummary() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
            String key = (String) entry.getKey();
            Iterable values = (Iterable) ((Map) entry.getValue()).entrySet();
            ArrayList arrayList = new ArrayList<>();
            for (Object obj : values) {
                CharSequence value = (CharSequence) ((Map.Entry) obj).getValue();
                // Entries whose value is null or empty are dropped before joining.
                if (value != null && value.length() != 0) {
                    arrayList.add(obj);
                }
            }
            String summary = CollectionUtils.joinToString(arrayList, "|", null, null, new DispatchingFunction(0), 30);
            // Segments are appended back to back as "[Ab:O|" + converted key + "|" + joined
            // entries + "]".
            if (summary.length() > 0) sb.append(StringHelper.concatenate("[Ab:O|", toSnakeCase(key), "|", summary, "]"));
        }
        return sb.toString();
    }
}
