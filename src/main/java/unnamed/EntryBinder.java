package unnamed;

import android.view.View;

import com.zenrolio.calculator.droidphone.HistoryItemView;

/**
 * Makes the history panel's card for an entry: a HistoryItemView in the screen's theme, as wide as
 * the panel, bound to the entry at its place in its group.
 */
public class EntryBinder {
    public final HistoryPanelController panel;
    public final LayoutFactory factory;

    public EntryBinder(HistoryPanelController panel, LayoutFactory factory) {
        this.panel = panel;
        this.factory = factory;
    }

    public final View bind(HistoryEntry entry, EntryState state) {
        if (entry instanceof SequencedEntry) {
            ((SequencedEntry) entry).state = state;
        }
        float width = this.panel.width;
        // Cards are laid out in units of a 360 x 200 card.
        HistoryItemView card = new HistoryItemView(this.panel.listView.getContext(), this.panel.engine, this.factory, false, width, width * 200.0F / 360.0F,
                this.panel.menuListener, this.panel.commentListener);
        card.accept(entry);
        return card;
    }
}
