/*
 * Picks products out of a three-slot Products holder: one method selects a slot by the ordinal of
 * a ProductInfo, and the other gathers the slots that hold real products.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.subscription.model.Products;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

public final class ProductUtils {
   /**
    * Marks an unused slot; it is compared with equals against the second and third slots only,
    * never against the first.
    */
   public static final Product.Purchase EMPTY_PURCHASE = new Product.Purchase("empty");

   /**
    * Ordinals 0, 1 and 2 map to first, second and third; any other ordinal fails as
    * an unmatched branch.
    */
   public static final Product getProduct(final Products products, final ProductInfo productInfo) {
      products.getClass();
      int ordinal = productInfo.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal == 2) {
               return products.third;
            } else {
               ErrorHandler.fail();
               return null;
            }
         } else {
            return products.second;
         }
      } else {
         return products.first;
      }
   }

   public static final ArrayList getNonEmptyProducts(final Products products) {
      products.getClass();
      Product product2 = products.first;
      // For example, if second equals EMPTY_PURCHASE and third is a real product, the array is
      // {first, null, third} and the result is [first, third].
      final Product product = (products.second.equals(ProductUtils.EMPTY_PURCHASE)) ? null : products.second;
      final Product product3 = (products.third.equals(ProductUtils.EMPTY_PURCHASE)) ? null : products.third;
      final Product[] array = new Product[]{product2, product, product3};

      return new ArrayList(ArraysKt.filterNotNull(array));
   }
}
