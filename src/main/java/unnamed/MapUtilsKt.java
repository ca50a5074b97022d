/*
 * Builds and reads maps from key-value pairs. The factory methods size a map with mapCapacity and
 * fill it in order, so a later pair with the same key overwrites an earlier one. Empty results
 * from mapOf, toMap and copyToMap are the shared EmptyMap.INSTANCE, while hashMapOf and
 * linkedMapOf return a new map even for zero pairs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class MapUtilsKt extends MapUtilsBase {
  public static <K, V> V getOrFail(Map<K, ? extends V> map, K key) {
    if (map instanceof DefaultingMap) {
      return (V)((DefaultingMap)map).getImplicitDefault();
    }

    V value = map.get(key);
    // A null value counts as found only when the key is really present, so a stored null is
    // returned while an absent key throws.
    if ((value != null) || map.containsKey(key)) {
      return value;
    }

    throw new NoSuchElementException("Key " + key + " is missing in the map.");
  }

  public static <K, V> HashMap<K, V> hashMapOf(KeyValuePair<? extends K, ? extends V>... pairs) {
    HashMap<K, V> capacity = new HashMap(mapCapacity(pairs.length));
    putAllPairs(capacity, pairs);
    return capacity;
  }

  public static <K, V> Map<K, V> mapOf(KeyValuePair<? extends K, ? extends V>... pairs) {
    if (pairs.length > 0) {
      LinkedHashMap capacity = new LinkedHashMap(mapCapacity(pairs.length));
      putAllPairs(capacity, pairs);
      return capacity;
    }
    return EmptyMap.INSTANCE;
  }

  public static LinkedHashMap linkedMapOf(KeyValuePair... pairs) {
    LinkedHashMap capacity = new LinkedHashMap(mapCapacity(pairs.length));
    putAllPairs(capacity, pairs);
    return capacity;
  }

  public static final void putAllPairs(HashMap destination, KeyValuePair[] pairs) {
    for (KeyValuePair pair : pairs) {
      // Pairs are put in array order; for example, (a, 1) then (a, 2) leave a mapped to 2.
      destination.put(pair.first, pair.second);
    }
  }

  public static Map toMap(ArrayList pairs) {
    int size = pairs.size();
    switch (size) {
      case 0:
        return EmptyMap.INSTANCE;
      case 1:
        // A single pair goes through singletonMapOf rather than a new LinkedHashMap.
        return singletonMapOf((KeyValuePair)pairs.get(0));
    }

    LinkedHashMap capacity = new LinkedHashMap(mapCapacity(pairs.size()));

    int i = 0;
    for (int count = pairs.size(); i < count; ++i) {
      Object item = pairs.get(i);

      KeyValuePair pair = (KeyValuePair)item;
      capacity.put(pair.first, pair.second);
    }
    return capacity;
  }

  public static Map copyToMap(LinkedHashMap creator) {
    int size = creator.size();
    switch (size) {
      case 0:
        return EmptyMap.INSTANCE;
      case 1:
        Map.Entry single = (Map.Entry)creator.entrySet().iterator().next();
        // The single-entry result is immutable, as Collections.singletonMap is; two or more
        // entries get a new LinkedHashMap copy that keeps the source order.
        Map map = Collections.singletonMap(single.getKey(), single.getValue());
        return map;
    }
    return new LinkedHashMap<Object,Object>(creator);
  }
}
