/*
 * A constraint-layout helper that keeps a progress value and two flags, read from the MotionHelper
 * attributes onShow and onHide. i() parses those attributes and is called by the two constructors
 * that receive an AttributeSet. The single-argument constructor skips it, so both flags stay
 * false. setProgress stores the progress and walks the helper's referenced views, or else every
 * child of the parent.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

public class MotionHelperView extends androidx.constraintlayout.widget.b implements TransitionLayout.Helper {
    public float progress;
    public boolean hideOnShow = false;
    public boolean hideOnHide = false;
    public View[] viewsCache;

    public MotionHelperView(Context context) {
        super(context);
    }

    public MotionHelperView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        i(attributeSet);
    }

    public MotionHelperView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        i(attributeSet);
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    public final void i(AttributeSet attributeSet) {
        super.i(attributeSet);
        if (attributeSet != null) {
            // Only the attributes actually present are visited. A missing attribute keeps the
            // current field value, and the TypedArray is recycled after the loop, as Android
            // requires.
            TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.MotionHelper);
            int indexCount = attributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = attributes.getIndex(i);
                if (index == R.styleable.MotionHelper_onShow) {
                    this.hideOnShow = attributes.getBoolean(index, this.hideOnShow);
                } else if (index == R.styleable.MotionHelper_onHide) {
                    this.hideOnHide = attributes.getBoolean(index, this.hideOnHide);
                }
            }
            attributes.recycle();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // When b is positive, g is resized to b entries only if its length differs. Each entry of
        // a is then passed to getViewById, and the filled array is also kept as viewsCache. The
        // parent must be a ConstraintLayout, or the cast throws.
        if (this.b > 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            View[] views = this.g;
            if (views == null || views.length != this.b) {
                this.g = new View[this.b];
            }
            for (int i = 0; i < this.b; i++) {
                this.g[i] = constraintLayout.getViewById(this.a[i]);
            }
            this.viewsCache = this.g;
            for (int i = 0; i < this.b; i++) {
                View view = this.viewsCache[i];
            }
            return;
        }
        // With no referenced entries, the parent only needs to be a ViewGroup, and each of its
        // children is visited in order.
        ViewGroup viewGroup = (ViewGroup) getParent();
        int childCount = viewGroup.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            viewGroup.getChildAt(i2);
        }
    }
}
