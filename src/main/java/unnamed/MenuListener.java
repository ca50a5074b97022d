package unnamed;

import android.view.View;

/**
 * Told when the menu button of a history card is clicked, with the button (to anchor the menu) and
 * the card's entry.
 */
public interface MenuListener {
    void onMenuClick(View anchor, HistoryEntry entry);
}
