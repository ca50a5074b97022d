/*
 * Works out which product SKUs the user owns and caches them in shared preferences under the key
 * skus. The constructor collects the SKUs of all given products. refreshOwnedSkus merges the
 * cached set with purchase history records from app storage; when neither exists, it asks the
 * purchase listener which products are owned. The result is filtered to known SKUs and is written
 * back only when it differs from the cache.
 */
package unnamed;

import android.content.SharedPreferences;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class OwnedSkuTracker {
   public final List<Product> products;
   public final ProductPurchaseListener purchaseListener;
   public final LegacySettings settings;
   /**
    * Built once from the products; a result never contains a SKU outside this set.
    */
   public final Set<String> knownSkus;

   public OwnedSkuTracker(List<? extends Product> products, ProductPurchaseListener purchaseListener, LegacySettings settings) {
      this.products = (List<Product>) products;
      this.purchaseListener = purchaseListener;
      this.settings = settings;
      ArrayList skus = new ArrayList(products.size());

      for(Iterator<? extends Product> iterator = products.iterator(); iterator.hasNext(); ) {
         skus.add(iterator.next().getSku());
      }

      this.knownSkus = (Set)CollectionUtils.toSet((Iterable)skus);
   }

   public final Set<String> refreshOwnedSkus(Set<String> excludedSkus) {
      SharedPreferences preferences = ((LegacyStorageHost)this.settings).preferences;
      Set historySkus = null;
      // A missing key yields null, which is kept distinct from an empty stored set.
      Set<String> storedSkuSet = preferences.getStringSet("skus", (Set)null);
      Set storedSkus;
      if(storedSkuSet != null) {
         storedSkus = CollectionUtils.toSet((Iterable)storedSkuSet);
      } else {
         storedSkus = null;
      }

      Object storage = BaseApplication.getStorage();
      // Storage that is not a PreferenceStore3 throws ClassCastException, which is swallowed so
      // that history counts as absent.
      try {
         PreferenceStore3 store = (PreferenceStore3)storage;
         if(store.contains("IN_APP_PURCHASE_HISTORY_RECORDS")) {
            Set records = store.getStringSet2("IN_APP_PURCHASE_HISTORY_RECORDS");
            if(records != null) {
               historySkus = CollectionUtils.toSet((Iterable)records);
            }
         }
      } catch (ClassCastException e) {
      }

      ImmutableEmptySet emptySet = ImmutableEmptySet.INSTANCE;
      Collection ownedSkus;
      if(storedSkus == null && historySkus == null) {
         // With no cache, no history and no exclusion set, the result is empty and nothing is
         // saved.
         if(excludedSkus == null) {
            return emptySet;
         }

         ArrayList ownedProducts = new ArrayList();
         Iterator<Product> iterator = this.products.iterator();
         while(iterator.hasNext()) {
            Product product = iterator.next();
            // An owned product is left out when its SKU is in the excluded set.
            if(this.purchaseListener.isProductOwned(product) && !excludedSkus.contains(product.getSku())) {
               ownedProducts.add(product);
            }
         }

         ArrayList skus = new ArrayList(ownedProducts.size());
         ownedSkus = skus;
         int size = ownedProducts.size();
         int i = 0;
         while(i < size) {
            Object product = ownedProducts.get(i);
            i++;
            skus.add(((Product)product).getSku());
         }
      } else {
         // Either source alone is enough and a missing one counts as empty; the listener is not
         // consulted in this branch.
         ownedSkus = SetOperations.plus(storedSkus == null ? emptySet : storedSkus, (Iterable)(historySkus == null ? emptySet : historySkus));
      }

      // Keep only known SKUs, in product order
      Set result = new LinkedHashSet();
      for(Object sku : (Iterable)this.knownSkus) {
         if(ownedSkus.contains(sku)) {
            result.add(sku);
         }
      }

      // LinkedHashSet.equals(null) is false, so a missing cache is always written, even with an
      // empty result.
      if(!result.equals(storedSkus)) {
         preferences.edit().putStringSet("skus", result).apply();
      }

      return result;
   }
}
