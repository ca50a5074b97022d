/*
 * Keeps a card's rounded background in step with the corner radius and the view's compat-padding
 * and corner-overlap settings, then recomputes the padding the card applies. updateBackground
 * always ends by calling updatePadding, so padding follows every background update.
 */
package unnamed;

import androidx.cardview.widget.CardView;

public final class CardViewDelegate implements CardViewApi {
    
    public final void updateBackground(CardHolder holder, float value) {
        CardView.a cardBoolean = (CardView.a) holder;
        CardBackground cardBackground = cardBoolean.a;
        boolean u = cardBoolean.this$0.getUseCompatPadding();
        boolean p = ((CardView.a) holder).this$0.getPreventCornerOverlap();
        // The path is rebuilt and redrawn only when the radius or either flag changed, but padding
        // is recomputed either way.
        if (value != cardBackground.radius || cardBackground.useCompatPadding != u || cardBackground.preventCornerOverlap != p) {
            cardBackground.radius = value;
            cardBackground.useCompatPadding = u;
            cardBackground.preventCornerOverlap = p;
            cardBackground.updatePath(null);
            cardBackground.invalidateSelf();
        }
        updatePadding(holder);
    }
    
    public final void updatePadding(CardHolder cardHolder) {
        // Without compat padding, all four padding values are zero.
        if (!((CardView.a) cardHolder).this$0.getUseCompatPadding()) {
            ((CardView.a) cardHolder).a(0, 0, 0, 0);
            return;
        }
        CardView.a delegate = (CardView.a) cardHolder;
        CardBackground background = delegate.a;
        float radius = background.radius;
        float shadowSize = background.shadowSize;
        CardView view = delegate.this$0;
        float widthSize;
        if (view.getPreventCornerOverlap()) {
            widthSize = (float) ((1.0d - CardViewMath.COS_45) * shadowSize + radius);
        } else {
            int n = CardViewMath.SHADOW_MULTIPLIER;
            widthSize = radius;
        }
        // First size is the radius, plus (1 - COS_45) times the shadow size when corner overlap is
        // prevented; e.g. radius 4 and shadow 2 give about 4.59, rounded up to 5.
        int sideSizeRoundedUp = (int) Math.ceil(widthSize);
        float widthSize2;
        if (view.getPreventCornerOverlap()) {
            widthSize2 = (float) ((1.0d - CardViewMath.COS_45) * shadowSize + 1.5f * radius);
        } else {
            widthSize2 = 1.5f * radius;
        }
        // Second size uses 1.5 times the radius; with radius 4 and shadow 2 it is about 6.59,
        // rounded up to 7.
        int sideSizeRoundedUp2 = (int) Math.ceil(widthSize2);
        // The first and third arguments get the first size, and the second and fourth get the
        // second size.
        delegate.a(sideSizeRoundedUp, sideSizeRoundedUp2, sideSizeRoundedUp, sideSizeRoundedUp2);
    }
    
}
