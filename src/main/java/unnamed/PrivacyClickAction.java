/*
 * On click, opens the privacy choices through the given feature.
 */
package unnamed;

import android.view.View;

/**
 * The drawer's Privacy item: opens the privacy choices.
 */
public final class PrivacyClickAction implements View.OnClickListener {
    public final PrivacyFeature privacy;
    public final int kind;

    public PrivacyClickAction(PrivacyFeature privacy, int kind) {
        this.privacy = privacy;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view's context is used, so the choices open from whichever screen holds the
        // drawer.
        this.privacy.showChoices(view.getContext());
    }
}
