/*
 * Chooses one product from a set of three trial products by ordinal, and builds the list of real
 * products to display.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.subscription.model.TrialProducts;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

public final class TrialProductSelector {
    public static final Product selectProduct(TrialProducts products, ProductInfo productInfo) {
        products.getClass();
        // Ordinals 0 to 2 map to the first, second and third product; any other ordinal goes to
        // ErrorHandler.fail.
        int ordinal = productInfo.ordinal();
        return switch (ordinal) {
            case 0 -> products.getFirst();
            case 1 -> products.getSecond();
            case 2 -> products.getThird();
            default -> {
                ErrorHandler.fail();
                yield null;
            }
        };
    }

    public static final ArrayList getDisplayProducts(TrialProducts products) {
        // The getClass calls throw NullPointerException on a null set or product before any
        // comparison.
        products.getClass();
        Product first = products.getFirst();
        first.getClass();
        // Placeholder products are left out of the list
        Product.Purchase none = ProductUtils.EMPTY_PURCHASE;
        // Each product equal to the empty-purchase placeholder becomes null so that filterNotNull
        // drops it.
        Product firstProduct = first.equals(none) ? null : first;
        Product second = products.getSecond();
        second.getClass();
        Product secondProduct = second.equals(none) ? null : second;
        Product third = products.getThird();
        third.getClass();
        // Keeps order and removes placeholders; with only the second a placeholder, for example,
        // the list holds the first and third.
        ArrayList displayProducts = new ArrayList(ArraysKt.filterNotNull(new Product[]{firstProduct, secondProduct, !third.equals(none) ? third : null}));
        return displayProducts;
    }
}
