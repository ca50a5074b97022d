/*
 * Text view for drawer items that sends every click through one dispatcher object. The dispatcher
 * calls an optional immediate listener first and the regular listener second. A styled attribute
 * decides whether the regular listener is wrapped so that it runs deferred. An ancestor search
 * finds the nearest enclosing click binder.
 */
package com.zenrolio.foundation.android.components.drawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenrolio.foundation.android.R;

import unnamed.DeferredClickListener;
import unnamed.ClickBinder;
import unnamed.TextViewDrawableScaler;

public class DrawerTextItem extends AppCompatTextView {
    public final ClickListenerDispatcher clickDispatcher = new ClickListenerDispatcher();
    public final boolean deferOnClick;

    public static final class ClickListenerDispatcher implements OnClickListener {
        public OnClickListener immediateListener;
        public OnClickListener regularListener;

        /**
         * Both listeners are optional. For one click the immediate listener runs before the
         * regular one, deferred or not.
         */
        @Override
        public final void onClick(View view) {
            OnClickListener onClickListener = this.immediateListener;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
            onClickListener = this.regularListener;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        }
    }

    public DrawerTextItem(Context context) {
        this(context, null);
    }

    public DrawerTextItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 16842884);
    }

    public DrawerTextItem(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.DrawerTextItem, i, 0);
        // Deferral defaults to false when the attribute is absent. The value is final, so it only
        // affects listeners set after construction.
        this.deferOnClick = obtainStyledAttributes.getBoolean(R.styleable.DrawerTextItem_applyDeferredOnClick, false);
        TextViewDrawableScaler.applyDrawableScale(this, attributeSet);
        // The typed array is recycled only after both reads that use the attribute set, since it
        // must not be used once recycled.
        obtainStyledAttributes.recycle();
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        ClickListenerDispatcher clickListenerDispatcher = this.clickDispatcher;
        // The dispatcher is installed even for a null listener, so the view stays clickable and
        // any immediate listener keeps firing. Null only clears the regular slot.
        super.setOnClickListener(clickListenerDispatcher);
        if (onClickListener != null && this.deferOnClick) {
            onClickListener = new DeferredClickListener(this, onClickListener);
        }
        clickListenerDispatcher.regularListener = onClickListener;
    }

    public void setOnImmediateClickListener(OnClickListener onClickListener) {
        this.clickDispatcher.immediateListener = onClickListener;
    }

    public static View findTopParent(View view) {
        View view2 = (View) view.getParent();
        // Returns the nearest ancestor that implements ClickBinder, or null when the chain ends
        // first. Example: item → row → binder layout returns the binder layout.
        return (view2 == null || (view2 instanceof ClickBinder)) ? view2 : findTopParent(view2);
    }
}
