/*
 * getItemOffsets reserves the drawable's intrinsic height below each row, and onDraw paints into
 * that space. Both skip the same rows, so space and drawing stay matched. With no drawable,
 * neither happens.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws dividerDrawable below every row but the last, across the list's width.
 */
public final class RecyclerDividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable dividerDrawable;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the extra space and position 4 gets none. A view with
        // no adapter position gets none either.
        if (dividerDrawable != null && position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = dividerDrawable.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (dividerDrawable == null) {
            return;
        }
        // The divider spans the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // The divider starts at the row's bottom edge, inside the space getItemOffsets
            // reserved.
            int top = child.getBottom();
            dividerDrawable.setBounds(left, top, right, top + dividerDrawable.getIntrinsicHeight());
            dividerDrawable.draw(canvas);
        }
    }
}
