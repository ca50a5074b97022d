package unnamed;

/**
 * Size of one history card in pixels. Its spacings are given in units of a 360 by 200 card and
 * scaled to this card's width (scaleX) and height (scaleY).
 */
public final class HistoryMetrics {
    public final float width;
    public final float height;
    public final boolean compactMode;

    public HistoryMetrics(float width, float height, boolean compactMode) {
        this.width = width;
        this.height = height;
        this.compactMode = compactMode;
    }

    public int scaleX(int units) {
        return Math.round(units * width / 360.0F);
    }

    public int scaleY(int units) {
        return Math.round(units * height / 200.0F);
    }
}
