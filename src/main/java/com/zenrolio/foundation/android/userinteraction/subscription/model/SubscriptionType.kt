/*
 * Describes the configuration of a subscription screen as one of three Parcelable variants:
 * Standard, Discount and WinBack. Each variant narrows the shared productsConfig to its own
 * ProductsConfig subtype. Standard and Discount also supply promotions, features and user reviews
 * through the provider interfaces, while WinBack carries only a discount number and a list of
 * feature resource ids.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.zenrolio.foundation.android.userinteraction.TextValue
import kotlinx.parcelize.Parcelize
import unnamed.FeaturesProvider
import unnamed.PromotionsProvider
import unnamed.UserReviewsProvider

/**
 * Because the interface is sealed, a when over it can cover Standard, Discount and WinBack
 * exhaustively, and being Parcelable lets any variant be written into a Bundle.
 */
sealed interface SubscriptionType : Parcelable {
    val title: TitleProvider
    /**
     * Each variant overrides this with its matching ProductsConfig subtype, so code holding a
     * concrete variant gets that narrower type.
     */
    val productsConfig: ProductsConfig
    /**
     * In every variant both button texts default to null and oldInfoText defaults to true.
     */
    val subscriptionButtonText: TextValue?
    val subscriptionButtonTrialText: TextValue?
    val oldInfoText: Boolean

    /**
     * Only this variant has an image, an optional background drawable resource and a
     * followupOffer, which defaults to null.
     */
    @Parcelize
    data class Standard(
        override val title: TitleProvider,
        val image: AppImage,
        val subtitle: TextValue?,
        @DrawableRes val backgroundImageResId: Int?,
        override val productsConfig: ProductsConfig.Standard,
        override val promotions: Promotions,
        override val featuresConfig: FeaturesConfig,
        val followupOffer: FollowupOffer? = null,
        override val subscriptionButtonText: TextValue? = null,
        override val subscriptionButtonTrialText: TextValue? = null,
        override val oldInfoText: Boolean = true,
        override val userReviews: List<UserReview>? = null,
        override val showUserReviewsAtTop: Boolean = true,
    ) : SubscriptionType, PromotionsProvider, FeaturesProvider, UserReviewsProvider

    @Parcelize
    data class Discount(
        override val title: TitleProvider,
        val discountBlockConfig: DiscountBlockConfig,
        override val productsConfig: ProductsConfig.Discount,
        override val promotions: Promotions,
        override val featuresConfig: FeaturesConfig,
        override val subscriptionButtonText: TextValue? = null,
        override val subscriptionButtonTrialText: TextValue? = null,
        override val oldInfoText: Boolean = true,
        override val userReviews: List<UserReview>? = null,
        override val showUserReviewsAtTop: Boolean = true,
    ) : SubscriptionType, PromotionsProvider, FeaturesProvider, UserReviewsProvider

    /**
     * This variant implements only SubscriptionType, so it has no promotions, features config or
     * user reviews.
     */
    @Parcelize
    data class WinBack(
        override val title: TitleProvider,
        val discount: Int,
        override val productsConfig: ProductsConfig.WinBack,
        val featuresResIds: List<Int>,
        override val subscriptionButtonText: TextValue? = null,
        override val subscriptionButtonTrialText: TextValue? = null,
        override val oldInfoText: Boolean = true,
    ) : SubscriptionType
}
