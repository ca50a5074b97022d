/*
 * A Parcelable pairing of one subscription page with the product offerings that go with it.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PageProductOfferings(
    val page: SubscriptionPage,
    val productOfferings: List<ProductOffering>
) : Parcelable
