/*
 * A clickable view whose background is a rounded ripple. The ripple color comes either from
 * colorControlHighlight in a dark or light AppCompat theme or from a given color. A touch-down
 * moves the ripple hotspot to the finger and presses the view, and a Timer posts a release 150 ms
 * later. The timer is replaced on each press and cancelled when the view is detached.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;

import com.zenrolio.foundation.android.legacy.R;

import java.util.Timer;
import java.util.TimerTask;

public class TouchRippleView extends View {
    public Timer pressTimer;

    public TouchRippleView(Context context, boolean darkTheme, float cornerRadius) {
        super(context);
        setClickable(true);
        ContextThemeWrapper contextThemeWrapper =
                new ContextThemeWrapper(context, darkTheme ? R.style.Theme_AppCompat : R.style.Theme_AppCompat_Light);
        TypedValue typedValue = new TypedValue();
        contextThemeWrapper.getTheme().resolveAttribute(R.attr.colorControlHighlight, typedValue, true);
        setRippleBackground(cornerRadius, typedValue.data);
        this.pressTimer = new Timer();
    }

    public TouchRippleView(Context context, int rippleColor, float cornerRadius) {
        super(context);
        setClickable(true);
        setRippleBackground(cornerRadius, rippleColor);
        this.pressTimer = new Timer();
    }

    public final void setRippleBackground(float cornerRadius, int color) {
        // Eight values, because RoundRectShape takes an x and a y radius for each of the four
        // corners.
        float[] radii = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        ColorStateList rippleColors = ColorStateList.valueOf(color);
        // The shape is passed only as the mask, with no content layer, so the ripple is clipped to
        // the rounded rectangle and nothing is drawn at rest.
        setBackground(new RippleDrawable(rippleColors, null, shapeDrawable));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_DOWN (0) starts the ripple. Every event returns false without calling super,
        // so the view never consumes the gesture.
        if (motionEvent.getActionMasked() == 0) {
            showRipple(motionEvent.getX(), motionEvent.getY());
            return false;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any pending release so that no task posts to a detached view.
        this.pressTimer.cancel();
        this.pressTimer.purge();
    }

    // Shows the pressed ripple at the touch point and releases it after a short delay.
    public final void showRipple(float x, float y) {
        Drawable background = getBackground();
        if (background instanceof RippleDrawable) {
            background.setHotspot(x, y);
            setPressed(true);
            // Cancelling drops a release still pending from an earlier press; a cancelled Timer
            // can't schedule again, so a new one replaces it.
            this.pressTimer.cancel();
            this.pressTimer.purge();
            Timer timer = new Timer();
            this.pressTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public final void run() {
                    // The task runs on the timer's own thread, so the release is posted to run on
                    // the view's UI thread.
                    post(new ReleaseRunnable(this, 7));
                }
            }, 150L);
        }
    }
}
