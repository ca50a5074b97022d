/*
 * A read-only source of a count, a label, a timestamp and an enabled flag, with an empty nested
 * marker interface.
 */
package unnamed;

public interface ValueProvider {
   int getCount();

   String getLabel();

   long getTimestamp();

   boolean isEnabled();

   public interface Marker {
   }
}
