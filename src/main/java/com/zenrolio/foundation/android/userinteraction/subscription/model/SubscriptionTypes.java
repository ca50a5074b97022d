/*
 * Static helpers that read a SubscriptionType's product configuration and derive what to show for
 * it: the flat product list, the optional follow-up subscription, promotions and trial products.
 * buildProductList builds on getTrialProducts and getFollowupSubscription, and getProduct also
 * goes through getTrialProducts. getTrialProducts substitutes EmptyTrialProducts.INSTANCE, so
 * callers never receive a null trial set. Each method first calls getClass() on its argument,
 * which throws NullPointerException for a null type before any other work.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;

import unnamed.PromotionsProvider;
import unnamed.CollectionUtils;
import unnamed.ErrorHandler;
import unnamed.EmptyListHolder;
import unnamed.ListUtils;
import unnamed.ProductInfo;
import unnamed.ProductUtils;
import unnamed.TrialProductSelector;
import unnamed.TrialProvider;

public final class SubscriptionTypes {
    /**
     * Combines three sources in argument order. First comes the follow-up subscription, wrapped as
     * a one-element list, or EmptyListHolder.INSTANCE when there is none. Then come the trial
     * display products, and last the configured products filtered by
     * ProductUtils.getNonEmptyProducts.
     */
    public static final ArrayList buildProductList(SubscriptionType subscriptionType) {
        subscriptionType.getClass();
        ArrayList list = ProductUtils.getNonEmptyProducts(subscriptionType.getProductsConfig().getProducts());
        ArrayList list2 = CollectionUtils.concat(TrialProductSelector.getDisplayProducts(getTrialProducts(subscriptionType)), list);
        Product.Subscription followupSubscription = getFollowupSubscription(subscriptionType);
        return CollectionUtils.concat(followupSubscription != null ? ListUtils.singletonList(followupSubscription) : EmptyListHolder.INSTANCE, list2);
    }

    public static final Product.Subscription getFollowupSubscription(SubscriptionType subscriptionType) {
        subscriptionType.getClass();
        // Only Standard types can carry a follow-up offer; every other subtype, and a Standard
        // with no offer, yields null.
        if (subscriptionType instanceof SubscriptionType.Standard) {
            FollowupOffer followupOffer = ((SubscriptionType.Standard) subscriptionType).followupOffer;
            if (followupOffer != null) {
                return followupOffer.getProduct();
            }
        }
        return null;
    }

    public static final Products getProducts(SubscriptionType subscriptionType) {
        subscriptionType.getClass();
        return subscriptionType.getProductsConfig().getProducts();
    }

    public static final Promotion getPromotion(SubscriptionType subscriptionType, ProductInfo productInfo) {
        subscriptionType.getClass();
        // Maps ProductInfo ordinals 0, 1 and 2 to the first, second and third promotion; for
        // example, ordinal 1 returns getPromotions().second. Any other ordinal is passed to
        // ErrorHandler.unexpectedValue and gives null, as does a type that is not a
        // PromotionsProvider.
        if (subscriptionType instanceof PromotionsProvider) {
            int ordinal = productInfo.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ErrorHandler.unexpectedValue();
                        return null;
                    }
                    return ((PromotionsProvider) subscriptionType).getPromotions().third;
                }
                return ((PromotionsProvider) subscriptionType).getPromotions().second;
            }
            return ((PromotionsProvider) subscriptionType).getPromotions().first;
        }
        return null;
    }

    public static final Product getProduct(SubscriptionType subscriptionType, ProductInfo productInfo) {
        subscriptionType.getClass();
        return TrialProductSelector.selectProduct(getTrialProducts(subscriptionType), productInfo);
    }

    public static final TrialProducts getTrialProducts(SubscriptionType subscriptionType) {
        subscriptionType.getClass();
        TrialProvider trialProvider = null;
        ProductsConfig productsConfig = subscriptionType.getProductsConfig();
        // Only configs implementing TrialProvider supply trials; a null from getTrialProducts also
        // falls back to the empty instance.
        if (productsConfig instanceof TrialProvider) {
            trialProvider = (TrialProvider) productsConfig;
        }
        TrialProducts trialProducts = trialProvider == null ? null : trialProvider.getTrialProducts();
        return trialProducts != null ? trialProducts : EmptyTrialProducts.INSTANCE;
    }
}
