/*
 * Builds the content view for a follow-up subscription offer dialog from values stored in the
 * dialog config's bundle. It handles two kinds of offer, a discount and an extended trial, and
 * stops with a reported failure for any other kind. The title, description and price notice are
 * filled in, and part of each text is coloured and set semibold through spans. Both buttons get
 * click listeners that share the offer, the subscription config and the sku factory. The dialog is
 * also subscribed to PurchaseManager with a listener for the same offer.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenrolio.foundation.android.components.RedistButton
import com.zenrolio.foundation.android.userinteraction.TextValueUtils
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionViewModel
import com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import java.text.NumberFormat

internal class FollowupOfferViewProvider : DialogViewFactory {

    override fun createView(
        config: InteractionDialogConfig,
        dialog: InteractionDialog,
        skuDetailsFactory: SkuDetailsFactory
    ): View? {
        val bundle = config.o
        val offer = bt.a(bundle, OFFER, FollowupOffer::class.java)
        // Each required bundle entry is checked in turn; the first missing one is reported and no
        // view is built, so a null return means the dialog has no content.
        if (offer == null) {
            ErrorReporter.fail("Bundle does not contain a parcelable value with the key: $OFFER.")
            return null
        }
        val productOffering = bt.a(
            bundle,
            PRODUCT,
            SubscriptionViewModel.ProductOffering::class.java
        )
        if (productOffering == null) {
            ErrorReporter.fail("Bundle does not contain a parcelable value with the key: $PRODUCT.")
            return null
        }
        val productPrice = productOffering.price
        val trialDays = productOffering.trialDays
        val subscriptionConfig = bt.a(
            bundle,
            SUBSCRIPTION_CONFIG,
            SubscriptionConfig::class.java
        )
        if (subscriptionConfig == null) {
            ErrorReporter.fail("Bundle does not contain a parcelable value with the key: ${SUBSCRIPTION_CONFIG}.")
            return null
        }
        // Checked with containsKey because Bundle.getLong gives 0 for a missing key instead of
        // failing.
        if (!bundle.containsKey(SUBSCRIPTION_SHOW_TIME)) {
            ErrorReporter.fail("Bundle does not contain a long value with the key: ${SUBSCRIPTION_SHOW_TIME}.")
            return null
        }
        val showTime = bundle.getLong(SUBSCRIPTION_SHOW_TIME)

        // Every inflation and resource lookup below goes through this wrapper, so the offer's
        // style themes the whole layout, including the highlight colour and font attributes.
        val wrapper = ContextThemeWrapper(dialog, offer.getStyle())
        val layout = LayoutInflater.from(wrapper).inflate(R.layout.subscription_followup_offer, null)
        layout.findViewById<ImageView>(R.id.image).setImageDrawable(
            ColorCompat.getDrawable(wrapper, offer.getImage())
        )

        val isDiscountOffer = offer is FollowupOffer.Discount
        if (isDiscountOffer) {
            layout.findViewById<View>(R.id.top_space).visibility = View.GONE
        }

        // A discount title gets the discount as its format argument, while an extended trial title
        // takes none.
        layout.findViewById<TextView>(R.id.title).text = if (isDiscountOffer) {
            val discountOffer = offer as FollowupOffer.Discount
            TextValueUtils.toTextWithArgs(discountOffer.title, wrapper, discountOffer.discount)
        } else if (offer is FollowupOffer.ExtendedTrial) {
            TextValueUtils.toText((offer as FollowupOffer.ExtendedTrial).title, wrapper)
        } else {
            ErrorHandler.fail()
            return null
        }

        val rawDescription: CharSequence
        // The triple is destructured by position, so its components must stay in the order text,
        // highlight start, highlight end.
        val (description, highlightStart, highlightEnd) = if (isDiscountOffer) {
            val discountOffer = offer as FollowupOffer.Discount

            val discount = discountOffer.discount
            rawDescription =
                TextValueUtils.toTextWithArgs(discountOffer.description, wrapper, discount)
            // The discount is formatted with the default locale so the search matches the number
            // as the description shows it, for example 1500 becomes "1,500" in an English locale;
            // if the text renders it differently, indexOf gives -1 and no highlight is applied.
            val discountValue = NumberFormat.getInstance().format(discount)
            val highlightStart = rawDescription.indexOf(discountValue)
            // The highlight runs from the discount value to the end of the text
            val highlightEnd = rawDescription.length

            FirebaseSettingsOverride(rawDescription, highlightStart, highlightEnd)
        } else if (offer is FollowupOffer.ExtendedTrial) {

            // Day count text from a plural resource: for trialDays 7 the resource picks its form
            // for 7 and receives 7 as the argument; the same string is inserted into the
            // description and then searched for.
            val price = wrapper.resources.getQuantityString(
                R.plurals.localization_plural_days,
                trialDays,
                trialDays
            )
            rawDescription =
                TextValueUtils.toTextWithArgs(
                    (offer as FollowupOffer.ExtendedTrial).description,
                    wrapper,
                    price
                )
            // Unlike the discount case, the highlight covers only the inserted day count text and
            // not the rest of the sentence.
            val highlightStart = rawDescription.indexOf(price)
            val highlightEnd = highlightStart + price.length

            FirebaseSettingsOverride(rawDescription, highlightStart, highlightEnd)
        } else {
            ErrorHandler.fail()
            return null
        }

        // A start of -1 means the value was not found, so the plain text is shown; otherwise the
        // colour and the semibold typeface cover the same range.
        val descriptionView =
            if (highlightStart >= 0) {
                SpannableString(description).apply {
                    val followupHighlightColor =
                        ThemeAttributes.resolveThemeInt(wrapper, R.attr.subscriptionFollowupHighlightColor)
                    setSpan(
                        ForegroundColorSpan(followupHighlightColor),
                        highlightStart,
                        highlightEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )

                    val font = ThemeAttributes.resolveThemeFont(wrapper, R.attr.subscriptionFontFamily)
                    val semiBold = TypefaceHelper.withWeight(wrapper, font, TypefaceWeight.weightSemiBold)
                    setSpan(hl0(semiBold), highlightStart, highlightEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                description
            }
        layout.findViewById<TextView>(R.id.description).text = descriptionView

        val infoView =
            if (isDiscountOffer) {
                offer as FollowupOffer.Discount
                val discount = offer.discount
                // If no original price is returned, oldPrice is the empty string, and price
                // becomes a leading space followed by the current price.
                val oldPrice = DiscountPrices.getOriginalPrice(discount, productPrice, productOffering.priceAmount).orEmpty()
                val price = oldPrice + " " + productPrice

                val description = SubscriptionNotices.buildNotice(wrapper, offer.product.getSku(), price, null, false, productOffering.trialDays, false)
                // The highlight covers the first place the current price appears in the notice.
                val highlightStart = description.indexOf(productPrice)
                val highlightEnd = highlightStart + productPrice.length

                SpannableString(description).apply {
                    val followupHighlightColor =
                        ThemeAttributes.resolveThemeInt(wrapper, R.attr.subscriptionFollowupHighlightColor)
                    setSpan(
                        ForegroundColorSpan(followupHighlightColor),
                        highlightStart,
                        highlightEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )

                    val font = ThemeAttributes.resolveThemeFont(wrapper, R.attr.subscriptionFontFamily)
                    val semiBold = TypefaceHelper.withWeight(wrapper, font, TypefaceWeight.weightSemiBold)
                    setSpan(hl0(semiBold), highlightStart, highlightEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // The original price is struck through only when it actually appears in the
                    // notice.
                    val oldPriceIndex = description.indexOf(oldPrice)
                    if (oldPriceIndex != -1) {
                        setSpan(
                            StrikethroughSpan(),
                            oldPriceIndex,
                            oldPriceIndex + oldPrice.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                }
            } else if (offer is FollowupOffer.ExtendedTrial) {
                // The extended trial notice shows the current price alone, with no original price
                // before it.
                val description = SubscriptionNotices.buildNotice(wrapper, offer.product.getSku(), productPrice, null, false, productOffering.trialDays, false)
                // With a trial, everything from the start of the notice up to, but not including,
                // its last comma for the user's first locale is highlighted; without a trial the
                // plain notice is used.
                if (trialDays > 0) {
                    val endIndex = description.lastIndexOfFirstLocale(wrapper)
                    SpannableString(description).apply {
                        val followupHighlightColor =
                            ThemeAttributes.resolveThemeInt(wrapper, R.attr.subscriptionFollowupHighlightColor)
                        setSpan(
                            ForegroundColorSpan(followupHighlightColor),
                            0,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )

                        val font = ThemeAttributes.resolveThemeFont(wrapper, R.attr.subscriptionFontFamily)
                        val semiBold = TypefaceHelper.withWeight(wrapper, font, TypefaceWeight.weightSemiBold)
                        setSpan(hl0(semiBold), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    description
                }
            } else {
                ErrorHandler.fail()
                return null
            }
        layout.findViewById<TextView>(R.id.info).text = infoView

        // The purchase listener also gets the dialog and the show time read from the bundle, which
        // the close listener does not receive.
        val primaryButton = layout.findViewById<RedistButton>(R.id.primary_button)
        primaryButton.text = TextValueUtils.toText(offer.getPrimaryButtonText(), wrapper)
        primaryButton.setOnClickListener(
            FollowupOfferPurchaseListener(
                skuDetailsFactory,
                dialog,
                offer,
                showTime,
                subscriptionConfig,
            )
        )

        val cancelButton = layout.findViewById<RedistButton>(R.id.secondary_button)
        cancelButton.text = TextValueUtils.toText(offer.getSecondaryButtonText(), wrapper)
        cancelButton.setOnClickListener(
            FollowupOfferCloseListener(
                skuDetailsFactory,
                subscriptionConfig,
                offer,
            )
        )

        // The dialog is passed along with the listener, so the subscription is made for this
        // dialog.
        PurchaseManager.getInstance()
            .subscribe(dialog, FollowupOfferListener(offer, skuDetailsFactory))

        return layout
    }

    /**
     * On API 24 and later the first entry of the configuration's locale list is used, and older
     * versions read the single configuration locale. The result is the index of the last matching
     * comma, or -1 if there is none.
     */
    private fun CharSequence.lastIndexOfFirstLocale(context: Context): Int {
        val configuration = context.resources.configuration
        val locale = if (Build.VERSION.SDK_INT >= 24) {
            LocaleHelper.getFirstLocale(configuration.locales)
        } else {
            configuration.locale
        }
        return lastIndexOf(locale.language.lowercase().getComma())
    }

    /**
     * Maps a language code to its comma: the ideographic comma for Japanese, the Arabic comma for
     * Persian, the fullwidth comma for Chinese, and the ASCII comma for all other languages.
     */
    private fun String.getComma() =
        when (this) {
            "ja" -> '、'
            "fa" -> '،'
            "zh" -> '，'
            else -> ','
        }

    /**
     * Bundle keys that createView reads, and all of them must be present.
     */
    companion object {
        private const val OFFER = "offer"
        private const val PRODUCT = "product"
        private const val SUBSCRIPTION_CONFIG = "subscription_config"
        private const val SUBSCRIPTION_SHOW_TIME = "subscription_show_time"
    }
}
