/*
 * Creates the plan selection view for a subscription screen. It picks a vertical or horizontal
 * layout from the products config and the current orientation, and it stores the last view it
 * created in a field.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductsConfig;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig;

public final class SubscriptionViewFactory implements ViewFactory {
   public PlanSelectorView view;

   @Override
   public final View createView(Context context, FrameLayout container, SubscriptionConfig config) {
      ProductsConfig productsConfig = config.getType().getProductsConfig();
      boolean landscapeWithSeveralProducts;
      LayoutAwareConfig layoutAwareConfig;
      // Only configs that implement LayoutAwareConfig can request a layout mode; any other config,
      // or a null mode, falls back to HORIZONTAL.
      if (productsConfig instanceof LayoutAwareConfig) {
         layoutAwareConfig = (LayoutAwareConfig) productsConfig;
      } else {
         layoutAwareConfig = null;
      }

      LayoutMode layoutMode;
      resolveMode: {
         if (layoutAwareConfig != null) {
            layoutMode = layoutAwareConfig.getLayoutMode();
            if (layoutMode != null) {
               break resolveMode;
            }
         }

         layoutMode = LayoutMode.HORIZONTAL;
      }

      Configuration configuration = context.getResources().getConfiguration();
      // Orientation 2 is landscape
      if (configuration.orientation == 2 && ProductUtils.getNonEmptyProducts(config.getType().getProductsConfig().getProducts()).size() > 1) {
         landscapeWithSeveralProducts = true;
      } else {
         landscapeWithSeveralProducts = false;
      }

      PlanSelectorView planView;
      // The vertical view is used only when the mode isn't HORIZONTAL and the screen isn't
      // landscape with several products. For example, a non-horizontal mode with two products
      // gives horizontal in landscape and vertical in portrait.
      if (layoutMode != LayoutMode.HORIZONTAL && !landscapeWithSeveralProducts) {
         planView = new PlansVerticalView(context, null, 0, 6, null);
      } else {
         planView = new PlansHorizontalView(context, null, 0, 6, null);
      }

      // Each call replaces the stored view, so only the most recent one is kept.
      this.view = planView;
      return planView;
   }
}
