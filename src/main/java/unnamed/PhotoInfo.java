/*
 * Read-only photo attributes: dimensions, date taken, size, rating and favorite flag.
 */
package unnamed;

import java.util.Date;

public interface PhotoInfo {
   int getHeight();

   Date getDateTaken();

   int getRating();

   long getSize();

   int getWidth();

   boolean isFavorite();
}
