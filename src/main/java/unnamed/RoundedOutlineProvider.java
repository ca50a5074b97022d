/*
 * Gives a history item a rounded-rectangle outline and turns on clipping to it. The corner radius
 * is read from the item view each time the outline is computed.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.zenrolio.calculator.droidphone.HistoryItemView;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
	public final HistoryItemView itemView;
	public final int top;
	public final int bottomOffset;

	public RoundedOutlineProvider(HistoryItemView historyItemView, int top, int bottomOffset) {
		super();
		itemView = historyItemView;
		this.top = top;
		this.bottomOffset = bottomOffset;
	}

	@Override
	public final void getOutline(View view, Outline outline) {

		// The rectangle spans the full width, from top down to the view height plus bottomOffset.
		// For example, with height 100, top 10 and offset -8, it runs from 10 to 92.
		outline.setRoundRect(0, top, view.getWidth(), view.getHeight() + bottomOffset, itemView.cornerRadius);
		view.setClipToOutline(true);
	}
}
