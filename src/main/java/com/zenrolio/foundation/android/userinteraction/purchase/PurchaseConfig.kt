/*
 * Holds the settings for a purchase screen as an immutable value that can be written to a Parcel.
 * PurchaseConfigBuilder collects the same settings as mutable properties with defaults, starting
 * from the two required values: the product and the app name string resource.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.applicationmanagement.market.Product
import kotlinx.parcelize.Parcelize

@Parcelize
public data class PurchaseConfig private constructor(
    public val product: Product,
    @StringRes val appName: Int,
    val featureTitle: String,
    val featureSummary: String,
    val supportSummary: String,
    val placement: String,
    @StyleRes val theme: Int,
    @StyleRes val noInternetDialogTheme: Int,
    val isDarkTheme: Boolean,
    val isVibrationEnabled: Boolean,
    val isSoundEnabled: Boolean
) : Parcelable {

    /**
     * Only the product and the app name resource are required here. Every other setting starts at
     * a default and may be reassigned before use.
     */
    public class PurchaseConfigBuilder(
        val product: Product,
        @StringRes val appNameResId: Int
    ) {
        @StyleRes
        var theme: Int = R.style.Theme_Purchase
        var noInternetDialogTheme: Int = R.style.Theme_Dialog_NoInternet
        var isDarkTheme: Boolean = false
        var isVibrationEnabled: Boolean = false
        var isSoundEnabled: Boolean = false
        /**
         * The text settings default to empty strings, and the three flags above default to false.
         */
        var featureTitle: String = ""
        var featureSummary: String = ""
        var supportSummary: String = ""
        var placement: String = ""
    }
}
