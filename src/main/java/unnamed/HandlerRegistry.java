/*
 * Collects request handlers keyed by charset in insertion order; register returns the handler it
 * replaced, if any, and build wraps the map in a HandlerMap.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class HandlerRegistry {
   public final LinkedHashMap entries = new LinkedHashMap();

   public final Handler register(String charset, RequestHandler handler) {
      return (Handler)this.entries.put(charset, handler);
   }

   public final HandlerMap build() {
      return new HandlerMap(this.entries);
   }
}
