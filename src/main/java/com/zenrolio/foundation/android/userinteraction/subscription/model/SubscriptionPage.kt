/*
 * Holds the settings for one subscription page: title and tab label resource ids, optional
 * no-trial text, the base in-app products, optional discount and win-back offers, and promotion
 * views per product. Each construction checks that any discount or win-back offer uses products of
 * the same runtime classes as the base products, slot by slot. Parceling is written by hand.
 * writeToParcel writes the fields in a fixed order, with an int flag before each nullable value,
 * and CREATOR reads them back in that same order, so the two methods must change together.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.zenrolio.foundation.applicationmanagement.market.Product

public data class SubscriptionPage(
    @StringRes
    val pageTitle: Int?,
    val noTrialPurchaseText: String?,
    val inAppProducts: InAppProducts,
    val discountConfig: DiscountConfig?,
    val winBackConfig: WinBackConfig?,
    val promotionItems: Map<Product, List<PromotionView>>,
    @StringRes
    val tabLabel: Int?,
    val checkIntegrity: Boolean,
) : Parcelable {
    /**
     * This block runs on every construction, createFromParcel included. check throws
     * IllegalStateException, so a page cannot be built if, for example, the discount's first
     * product is a different Product subclass than inAppProducts.firstProduct.
     */
    init {
        val inAppProduct: Product = inAppProducts.firstProduct
        val inAppProduct2: Product = inAppProducts.secondProduct
        val inAppProduct3: Product? = inAppProducts.thirdProduct

        if (discountConfig != null) {
            check(inAppProduct::class.java == discountConfig.inAppProducts.firstProduct::class.java) { "Discount product must be the same as the first product" }
            check(inAppProduct2::class.java == discountConfig.inAppProducts.secondProduct::class.java) { "Discount product must be the same as the second product" }
            // The third slot is compared only when both sides have one, so a missing third product
            // on either side passes.
            if (inAppProduct3 != null && discountConfig.inAppProducts.thirdProduct != null) {
                check(inAppProduct3::class.java == discountConfig.inAppProducts.thirdProduct::class.java) { "Discount product must be the same as the third product" }
            }
        }

        if (winBackConfig != null) {
            check(inAppProduct::class.java == winBackConfig.inAppProducts.firstProduct::class.java) { "Win back product must be the same as the first product" }
            check(inAppProduct2::class.java == winBackConfig.inAppProducts.secondProduct::class.java) { "Win back product must be the same as the second product" }
            if (inAppProduct3 != null && winBackConfig.inAppProducts.thirdProduct != null) {
                check(inAppProduct3::class.java == winBackConfig.inAppProducts.thirdProduct::class.java) { "Win back product must be the same as the third product" }
            }
        }
    }

    public class SubscriptionPageBuilder(
        @StringRes private val pageTitle: Int?,
        private val noTrialPurchaseText: String?,
        private val inAppProducts: InAppProducts,
        private val checkIntegrity: Boolean = false,
    ) {
        /**
         * A LinkedHashMap keeps insertion order, so iteration runs first, second, then third when
         * present.
         */
        private val promotionItems = linkedMapOf<Product, MutableList<PromotionView>>()

        /**
         * Each base product gets its own empty list. If two slots hold equal products, they share
         * one key.
         */
        init {
            promotionItems[inAppProducts.firstProduct] = mutableListOf()
            promotionItems[inAppProducts.secondProduct] = mutableListOf()
            inAppProducts.thirdProduct?.let {
                promotionItems[it] = mutableListOf()
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable int is written as a 0/1 flag, and the value follows only when present. For
        // example, a null pageTitle writes just 0, while a set title writes 1 and then the id.
        if (pageTitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pageTitle)
        }
        out.writeString(noTrialPurchaseText)
        // inAppProducts is non-null, so it gets no presence flag, and CREATOR reads it directly.
        inAppProducts.writeToParcel(out, flags)
        if (discountConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            discountConfig.writeToParcel(out, flags)
        }
        if (winBackConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            winBackConfig.writeToParcel(out, flags)
        }
        // Promotion items are written as a count, then for each entry the product parcelable, the
        // view count and each view, in map iteration order.
        out.writeInt(promotionItems.size)
        for ((product, views) in promotionItems) {
            out.writeParcelable(product, flags)
            out.writeInt(views.size)
            for (view in views) {
                view.writeToParcel(out, flags)
            }
        }
        if (tabLabel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tabLabel)
        }
        out.writeInt(if (checkIntegrity) 1 else 0)
    }

    public companion object CREATOR : Parcelable.Creator<SubscriptionPage> {

        /**
         * Fields are read in exactly the order writeToParcel wrote them. Any mismatch would shift
         * every later read.
         */
        override fun createFromParcel(parcel: Parcel): SubscriptionPage {
            val pageTitle = if (parcel.readInt() == 0) null else parcel.readInt()
            val noTrialPurchaseText = parcel.readString()
            val inAppProducts = InAppProducts.CREATOR.createFromParcel(parcel)
            val discountConfig = if (parcel.readInt() == 0) null else DiscountConfig.CREATOR.createFromParcel(parcel)
            val winBackConfig = if (parcel.readInt() == 0) null else WinBackConfig.CREATOR.createFromParcel(parcel)
            val promotionItemCount = parcel.readInt()
            // Keys are read as they come from the parcel, without a null check
            val promotionItems = LinkedHashMap<Product?, List<PromotionView>>(promotionItemCount)
            for (i in 0 until promotionItemCount) {
                // The SubscriptionPage class loader resolves the concrete Product class stored in
                // the parcel.
                val product = parcel.readParcelable<Product>(SubscriptionPage::class.java.classLoader)
                val viewCount = parcel.readInt()
                val views = ArrayList<PromotionView>(viewCount)
                for (j in 0 until viewCount) {
                    views.add(PromotionView.CREATOR.createFromParcel(parcel))
                }
                promotionItems[product] = views
            }
            // This flag test uses != 0, which is equivalent to the == 0 checks above.
            val tabLabel = if (parcel.readInt() != 0) parcel.readInt() else null
            val checkIntegrity = parcel.readInt() != 0
            // Generic types are erased, so the cast does no runtime check on the keys.
            @Suppress("UNCHECKED_CAST")
            val items = promotionItems as Map<Product, List<PromotionView>>
            // Building through the constructor runs the init checks again on the unparceled
            // configs.
            return SubscriptionPage(
                pageTitle = pageTitle,
                noTrialPurchaseText = noTrialPurchaseText,
                inAppProducts = inAppProducts,
                discountConfig = discountConfig,
                winBackConfig = winBackConfig,
                promotionItems = items,
                tabLabel = tabLabel,
                checkIntegrity = checkIntegrity,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SubscriptionPage>(size)
    }
}
