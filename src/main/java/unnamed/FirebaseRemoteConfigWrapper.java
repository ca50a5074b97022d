/*
 * Reads long and string values by key from Firebase Remote Config, and renders every current value
 * as text for toString.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FirebaseRemoteConfigWrapper implements ConfigReader {
   public final FirebaseRemoteConfig remoteConfig;

   public FirebaseRemoteConfigWrapper(FirebaseRemoteConfig remoteConfig) {
      super();
      this.remoteConfig = remoteConfig;
   }

   @Override
   public final long readLong(String key) {
      return this.remoteConfig.getLong(key);
   }

   @Override
   public final String readString(String key) {
      String value = this.remoteConfig.getString(key);
      return value;
   }

   @Override
   public final String toString() {
      // getAll is read once, and each entry becomes a Kotlin Pair printed as (key, value), using
      // the value's own toString.
      Map<String, FirebaseRemoteConfigValue> all = this.remoteConfig.getAll();
      int size = all.size();
      List entries = CollectionsKt.emptyList();
      // An empty map keeps the shared empty list and a single entry uses a one-element list, so
      // neither case allocates an ArrayList. Larger maps fill a list presized to the map size.
      if(size != 0) {
         Iterator<Map.Entry<String, FirebaseRemoteConfigValue>> iterator = all.entrySet().iterator();
         if(iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            if(!iterator.hasNext()) {
               entries = CollectionsKt.listOf(new Pair<>(entry.getKey(), entry.getValue()));
            } else {
               ArrayList list = new ArrayList<>(all.size());
               list.add(new Pair(entry.getKey(), entry.getValue()));
               do {
                  Map.Entry nextEntry = iterator.next();
                  list.add(new Pair(nextEntry.getKey(), nextEntry.getValue()));
               } while(iterator.hasNext());
               entries = list;
            }
         }
      }

      // A limit of -1 means no truncation, so the "..." marker never appears. The null transform
      // leaves each pair to its own toString, giving output like [(a, x), (b, y)].
      return CollectionsKt.joinToString(entries, ", ", "[", "]", -1, "...", null);
   }
}
