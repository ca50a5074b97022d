package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import functional.BiAction;

import java.util.ArrayList;
import java.util.List;

/**
 * The history panel's list: one card per entry, newest first. A tap on a card hands the list and
 * its entry to the item-click handlers.
 */
public class HistoryListControl extends ScrollView {
    public final LinearLayout items;
    public final ItemEvent itemClicked = new ItemEvent();
    public boolean editable;

    public HistoryListControl(Context context) {
        super(context);
        this.items = new LinearLayout(context);
        this.items.setOrientation(LinearLayout.VERTICAL);
        addView(this.items);
    }

    public final ItemEvent itemClicked() {
        return this.itemClicked;
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Shows the entries (oldest first, as the view model keeps them) newest first; entries of one
     * group are drawn as one block of cards.
     */
    public final void bind(List<HistoryEntry> entries, EntryBinder binder) {
        this.items.removeAllViews();
        for (int i = entries.size() - 1; i >= 0; i--) {
            final HistoryEntry entry = entries.get(i);
            boolean groupBefore = i < entries.size() - 1 && entries.get(i + 1).getGroupId() == entry.getGroupId();
            boolean groupAfter = i > 0 && entries.get(i - 1).getGroupId() == entry.getGroupId();
            EntryState state = groupBefore ? (groupAfter ? EntryState.MIDDLE : EntryState.LAST) : (groupAfter ? EntryState.FIRST : EntryState.SINGLE);
            View card = binder.bind(entry, state);
            card.setOnClickListener(v -> this.itemClicked.dispatch(this, entry));
            this.items.addView(card);
        }
    }

    /**
     * The handlers of a tap on an entry.
     */
    public static final class ItemEvent {
        public final ArrayList<BiAction<Object, HistoryEntry>> handlers = new ArrayList<>();

        public final void addHandler(BiAction<Object, HistoryEntry> handler) {
            this.handlers.add(handler);
        }

        public final void dispatch(Object list, HistoryEntry entry) {
            for (BiAction<Object, HistoryEntry> handler : new ArrayList<>(this.handlers)) {
                handler.Invoke(list, entry);
            }
        }
    }
}
