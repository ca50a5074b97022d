/*
 * Holds layout bounds plus a pending position; setPending stores the pair, marks it dirty and
 * copies any set coordinate into minX or minY, swapping the two when rtl is on.
 */
package unnamed;

public final class LayoutBounds {
   public int minX;
   public int minY;
   public int maxX;
   public int maxY;
   public int pendingX;
   public int pendingY;
   public boolean dirty;
   public boolean rtl;

   public final void setPending(int x, int y) {
      this.pendingX = x;
      this.pendingY = y;
      this.dirty = true;
      if(this.rtl) {
         // Integer.MIN_VALUE means unset and leaves the current minimum unchanged.
         if(y != Integer.MIN_VALUE) {
            this.minX = y;
         }

         if(x != Integer.MIN_VALUE) {
            this.minY = x;
         }
      } else {
         if(x != Integer.MIN_VALUE) {
            this.minX = x;
         }

         if(y != Integer.MIN_VALUE) {
            this.minY = y;
         }
      }

   }
}
