/*
 * A RelativeLayout that inflates view_purchase_buttons into itself and reaches its children
 * through a binding delegate, exposing the purchase and restore views, a loading toggle and a plan
 * listener. The main constructor builds the delegate from a PurchaseButtonsBindingFactory, then
 * inflates the layout, then creates the listener. getBinding reads the delegate using the static
 * property reference, and both the listener and setLoading work on the bound views.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;
import com.zenrolio.foundation.android.userinteraction.subscription.R$layout;
import com.zenrolio.foundation.android.userinteraction.subscription.R$string;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPurchaseButtonsBinding;

import i.n.b.l_2;
import i.n.c.e_2;
import i.n.c.j_2;
import i.n.c.r;
import i.n.c.t;
import i.p.b;
import i.s.i_2;

import java.util.Objects;

public final class PurchaseButtons extends RelativeLayout {
    /**
     * Holds the one property reference for binding; getBinding passes element 0 of it to the
     * delegate.
     */
    public static final i_2<Object>[] propertyDelegates;

    public final b bindingDelegate;

    /**
     * Takes a plan index and rewrites the purchase button label; see PurchaseTextListener.
     */
    public final l_2<Integer, i.i_2> onPlanSelectedListener;

    // Sets the purchase button text for the selected plan; -1 clears it
    public final class PurchaseTextListener extends j_2 implements l_2<Integer, i.i_2> {
        private final Context context;

        public PurchaseTextListener(Context context) {
            super(1);
            this.context = context;
        }

        @Override
        public i.i_2 a(Integer num) {
            String string;
            int intValue = num.intValue();
            TextView purchase = PurchaseButtons.this.getPurchase();
            // Example: -1 gives an empty label, 2 gives the forever string, and any other value
            // such as 0 or 1 gives the standard subscription string.
            if (intValue != -1) {
                if (intValue != 2) {
                    string = context.getString(R$string.subscription_button);
                } else {
                    string = context.getString(R$string.subscription_button_forever);
                }
            } else {
                string = "";
            }
            purchase.setText(string);
            return i.i_2.a;
        }
    }

    static {
        r bindingProperty = new r(t.a(PurchaseButtons.class), "binding", "getBinding()Lcom/zenrolio/foundation/android/userinteraction/subscription/databinding/ViewPurchaseButtonsBinding;");
        Objects.requireNonNull(t.a);
        propertyDelegates = new i_2[]{bindingProperty};
    }

    /**
     * Default-argument bridge: bit 2 of mask replaces attributeSet with null and bit 4 replaces
     * defStyleAttr with 0, so mask 6 from the one-argument constructor yields (context, null, 0).
     */
    public PurchaseButtons(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, e_2 marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final ViewPurchaseButtonsBinding getBinding() {
        return (ViewPurchaseButtonsBinding) bindingDelegate.a(this, propertyDelegates[0]);
    }

    /**
     * While loading, the purchase button ignores clicks, the restore button turns INVISIBLE so it
     * keeps its layout space, and the progress bar shows; otherwise restore is VISIBLE and the
     * progress bar is GONE.
     */
    public final void setLoading(boolean z) {
        ViewPurchaseButtonsBinding binding = getBinding();
        binding.purchaseButton.setClickable(!z);
        View view = binding.restoreButton;
        i.n.c.i_2.d(view, "restoreButton");
        view.setVisibility(z ? 4 : 0);
        binding.restoreProgressBar.setVisibility(z ? 0 : 8);
    }

    public final l_2<Integer, i.i_2> getOnPlanSelectedListener() {
        return onPlanSelectedListener;
    }

    public final TextView getPurchase() {
        RoundedButtonRedist roundedButtonRedist = getBinding().purchaseButton;
        i.n.c.i_2.d(roundedButtonRedist, "binding.purchaseButton");
        return roundedButtonRedist;
    }

    public final TextView getRestore() {
        TextView textView = getBinding().restoreButton;
        i.n.c.i_2.d(textView, "binding.restoreButton");
        return textView;
    }

    public PurchaseButtons(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        i.n.c.i_2.e(context, "context");
        // The delegate is set up before inflation; attaching the inflated layout to this view is
        // what puts the children where the binding will look for them.
        this.bindingDelegate = e.d0.t.E(this, new PurchaseButtonsBindingFactory(this));
        View inflate = LayoutInflater.from(getContext()).inflate(R$layout.view_purchase_buttons, this, true);
        i.n.c.i_2.c(inflate);
        this.onPlanSelectedListener = new PurchaseTextListener(context);
    }

    public PurchaseButtons(Context context) {
        this(context, null, 0, 6, null);
        i.n.c.i_2.e(context, "context");
    }

    public PurchaseButtons(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        i.n.c.i_2.e(context, "context");
    }
}
