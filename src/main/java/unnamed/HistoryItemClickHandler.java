package unnamed;

import functional.BiAction;

/**
 * A tap on a history entry of the panel's list puts that entry back into the calculator and closes the panel.
 */
public final class HistoryItemClickHandler implements BiAction<Object, HistoryEntry> {
    public final HistoryPanelController panel;

    public HistoryItemClickHandler(HistoryPanelController panel) {
        this.panel = panel;
    }

    @Override
    public final void Invoke(Object list, HistoryEntry entry) {
        panel.recall(entry);
    }
}
