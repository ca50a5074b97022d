/*
 * Reacts to layout changes of a view by calling previewView.b() and then previewView.a(true), but
 * only when the view's width or height actually changed.
 */
package unnamed;

import android.view.View;

import androidx.camera.view.PreviewView;

public final class PreviewLayoutListener implements View.OnLayoutChangeListener {
    public final PreviewView previewView;

    public PreviewLayoutListener(PreviewView previewView) {
        this.previewView = previewView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int viewwidth = right - left;
        int viewheight = bottom - top;

        int oldviewwidth = oldRight - oldLeft;
        int oldviewheight = oldBottom - oldTop;
        // A pure move keeps the size: left 0 to 10 with right 100 to 110 gives width 100 both
        // times, so nothing is called.
        if (viewwidth == oldviewwidth && viewheight == oldviewheight) {
            return;
        }
        previewView.b();
        previewView.a(true);
    }
}
