/*
 * Lazily builds a view-related value picked by type. Type 0 finds a plan button in a
 * PlansHorizontalView. Any other type gives a PromoLabelVertical a rounded MaterialShapeDrawable
 * background and returns that drawable.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PromoLabelVertical;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class LazyViewFactory implements ValueSupplier {
    public final int type;
    public final View view;

    public LazyViewFactory(int i, View view2) {
        this.type = i;
        this.view = view2;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        View view2 = this.view;
        switch (i) {
            case 0:
                // The view must be of the class that matches type, or the cast fails.
                return PlansHorizontalView.findPlanButton1((PlansHorizontalView) view2);
            default:
                PromoLabelVertical promoLabelVertical = (PromoLabelVertical) view2;
                int i2 = PromoLabelVertical.defaultValue;
                ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel();
                // Unit 1 is dip, so the corner radius is 4 dp in pixels by the system display
                // density, for example 8 px at density 2.0.
                MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel.withCornerSize(TypedValue.applyDimension(1, 4.0f, Resources.getSystem().getDisplayMetrics())));
                promoLabelVertical.setBackground(materialShapeDrawable);
                return materialShapeDrawable;
        }
    }
}
