/*
 * Touch listener that lets touches inside the dialog's content area through and forwards the rest
 * to Dialog.onTouchEvent as outside touches, using a copy of the event.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog mDialog;
    public final int mLeft;
    public final int mTop;
    public final int mTouchSlop;

    public OutsideTouchListener(Dialog dialog, Rect padding) {
        this.mDialog = dialog;
        this.mLeft = padding.left;
        this.mTop = padding.top;
        this.mTouchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        View content = v.findViewById(android.R.id.content);
        // Content bounds shifted by the padding offsets; with left padding 16, content left 0 and
        // width 300, x from 16 to 316 counts as inside.
        RectF rect = new RectF(this.mLeft + content.getLeft(), this.mTop + content.getTop(), this.mLeft + content.getLeft() + content.getWidth(), this.mTop + content.getTop() + content.getHeight());
        if (rect.contains(event.getX(), event.getY())) {
            return false;
        }
        MotionEvent cancel = MotionEvent.obtain(event);
        // ACTION_UP becomes ACTION_OUTSIDE.
        if (event.getAction() == 1) {
            cancel.setAction(4);
        }
        // Before API 28 the copy is sent as ACTION_DOWN at a point one pixel beyond the window
        // touch slop above and to the left of the window, so it lies outside it.
        if (Build.VERSION.SDK_INT < 28) {
            cancel.setAction(0);
            int i = this.mTouchSlop;
            cancel.setLocation(-i - 1, -i - 1);
        }
        v.performClick();
        return this.mDialog.onTouchEvent(cancel);
    }
}
