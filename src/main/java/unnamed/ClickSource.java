package unnamed;

/**
 * How a panel was opened or closed; value is what the HistoryShow event sends as its action.
 */
public enum ClickSource {
    TOGGLE("Toggle"),
    SWIPE("Swipe"),
    OUTSIDE_CLICK("OutsideClick"),
    OVERLAY_CLICK("OverlayClick"),
    CLOSE_CLICK("CloseClick");

    public final String value;

    ClickSource(String value) {
        this.value = value;
    }
}
