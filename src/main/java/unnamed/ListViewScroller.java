/*
 * Decides whether a ListView can scroll in a direction by checking its visible children against
 * its item count and edges; scrolling delegates to scrollListBy.
 */
package unnamed;

import android.widget.ListView;

public class ListViewScroller extends AbstractScroller {
   public final ListView listView;

   public ListViewScroller(ListView listView) {
      super(listView);
      this.listView = listView;
   }

   @Override
   public final boolean canScroll(int direction) {
      ListView listView = this.listView;
      int itemCount = listView.getCount();
      if(itemCount == 0) {
         return false;
      } else {
         int childCount = listView.getChildCount();
         int firstVisibleItemPosition = listView.getFirstVisiblePosition();
         // One past the last visible position: 3 children starting at position 10 give 13.
         int lastVisibleItemPosition = firstVisibleItemPosition + childCount;
         if(direction > 0) {
            // At the end of the list, with the last child's bottom inside the list height, nothing
            // is left below.
            if(lastVisibleItemPosition >= itemCount && listView.getChildAt(childCount - 1).getBottom() <= listView.getHeight()) {
               return false;
            }
         } else {
            // A zero direction is neither up nor down, so it never scrolls.
            if(direction >= 0) {
               return false;
            }

            // The first item is shown with its top not above the list's top, so nothing is left
            // above.
            if(firstVisibleItemPosition <= 0 && listView.getChildAt(0).getTop() >= 0) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public final void scrollBy(int direction) {
      this.listView.scrollListBy(direction);
   }
}
