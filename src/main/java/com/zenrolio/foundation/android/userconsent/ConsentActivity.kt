/*
 * Shows a consent screen whose settings arrive as intent extras, each read lazily on first use:
 * closeability, a prior status code, the app's privacy info, a theme and a dark-mode flag.
 * onCreate sets night mode and the theme before super.onCreate. It then wires the buttons, builds
 * the linked texts and lists the ad and analytics providers from ConsentProviders.instance. The
 * first link swaps the main view and buttons for a details section, which back reverses and whose
 * OK button finishes. Yes and No store GRANTED or DENIED, set RESULT_OK or RESULT_CANCELED, and
 * finish.
 */
package com.zenrolio.foundation.android.userconsent

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import extras.ParcelableExtras
import androidx.core.graphics.ColorUtils
import com.zenrolio.foundation.android.LocalizedActivity
import unnamed.Logger
import unnamed.LogFactory
import unnamed.ThemeAttrs
import kotlin.math.roundToInt

public open class ConsentActivity : LocalizedActivity(R.layout.consent_activity) {

    private companion object {
        val log: Logger = LogFactory.getLogger("ConsentDialog")
    }

    /**
     * False when the extra is absent, in which case back on the main view does nothing.
     */
    public val closeable: Boolean by lazy {
        intent.getBooleanExtra("KEY_IS_CLOSEABLE", false)
    }

    /**
     * Codes 1, 2 and 3 map to GRANTED, DENIED and IMPLICIT; a missing extra reads as 0, and any
     * other value gives UNKNOWN.
     */
    public val consentStatus: ConsentStatus by lazy {
        when (intent.getIntExtra("KEY_CONSENT_STATUS", 0)) {
            1 -> ConsentStatus.GRANTED
            2 -> ConsentStatus.DENIED
            3 -> ConsentStatus.IMPLICIT
            else -> ConsentStatus.UNKNOWN
        }
    }

    /**
     * The first read throws IllegalStateException when the extra is missing, and onCreate always
     * makes that read.
     */
    public val appInfo: ConsentAppInfo by lazy {
        ParcelableExtras.getParcelableExtra(intent, "KEY_APP_INFO", ConsentAppInfo::class.java)
            ?: throw IllegalStateException("Intent does not contain a parcelable value with the key: KEY_APP_INFO.")
    }

    /**
     * Read in onCreate before super.onCreate; falls back to Theme_ConsentActivity when the extra
     * is absent.
     */
    public val consentThemeResId: Int by lazy {
        intent.getIntExtra("KEY_THEME", R.style.Theme_ConsentActivity)
    }

    // The part between the two '|' markers becomes a clickable link; the markers themselves are removed.
    private fun createLinkText(wiki: String, onClickRunnable: Runnable): SpannableString {
        // At least two '|' are needed, since with none or one the substring calls throw. Example:
        // "Read |more| here" gives linkStart 5 and linkEnd 10, text "Read more here", and span 5
        // to 9, which covers "more" because dropping the first marker shifts it left by one.
        val linkStart: Int = wiki.indexOf('|')
        val linkEnd: Int = wiki.lastIndexOf('|')

        val linkBefore: String = wiki.substring(0, linkStart)
        val link: String = wiki.substring(linkStart + 1, linkEnd)
        val linkAfter: String = wiki.substring(linkEnd + 1, wiki.length)

        val text: SpannableString = SpannableString("$linkBefore$link$linkAfter")
        text.setSpan(
            RunnableClickableSpan(this, onClickRunnable),
            linkStart,
            linkEnd - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return text
    }

    /**
     * Link span that runs a callback on tap and draws in the theme's consentTextColorLink without
     * an underline; the color is resolved once, when the span is built.
     */
    public class RunnableClickableSpan(
        context: Context,
        private val onClickRunnable: Runnable
    ) : ClickableSpan() {
        private val linkColor: Int = ThemeAttrs.resolveColor(context, R.attr.consentTextColorLink)

        override fun onClick(widget: View) {
            onClickRunnable.run()
        }

        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            textPaint.color = linkColor
            textPaint.isUnderlineText = false
        }
    }

    /**
     * Appends one tappable TextView per provider, with taps handled by ProviderClickListener; a
     * null or empty list adds nothing.
     */
    private fun addProviderLinks(providers: List<ConsentProvider>?, container: ViewGroup) {
        if (providers.isNullOrEmpty()) {
            return
        }
        val color: Int = ThemeAttrs.resolveColor(this, R.attr.consentTextColorLink)
        // 8 dp of top padding converted with the system density, e.g. 16 px at density 2.0.
        val padding: Int = (Resources.getSystem().displayMetrics.density * 8).roundToInt()
        providers.forEach { provider ->
            val providerLink: TextView = TextView(this@ConsentActivity).apply {
                setTextColor(color)
                text = " - ${provider.name}"
                textSize = 16f
                setOnClickListener(ProviderClickListener(this@ConsentActivity, provider))
                setPadding(0, padding, 0, 0)
            }
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the container's
            // width.
            container.addView(providerLink, LinearLayout.LayoutParams(-1, -2))
        }
    }

    @Deprecated("Deprecated in Java")
    final override fun onBackPressed() {
        // A GONE main view means the details section is showing, so back restores the main view,
        // header and buttons instead of leaving; otherwise the activity closes only when
        // closeable.
        val main: View = ActivityCompat.requireViewById(this, R.id.consent_activity_main)
        if (main.visibility == View.GONE) {
            ActivityCompat.requireViewById<TextView>(this, R.id.consent_activity_header_view).setText(R.string.consent_activity_header_text1)
            main.visibility = View.VISIBLE
            ActivityCompat.requireViewById<View>(this, R.id.consent_activity_buttons_main).visibility = View.VISIBLE
            ActivityCompat.requireViewById<View>(this, R.id.consent_activity_learn_more).visibility = View.GONE
            ActivityCompat.requireViewById<View>(this, R.id.consent_activity_ok_button).visibility = View.GONE
        } else if (closeable) {
            super.onBackPressed()
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Value 2 forces night mode and 1 forces day mode, so the system setting is overridden
        // either way.
        delegate.localNightMode =
            if (intent.extras?.getBoolean("KEY_DARK_THEME") == true) {
                2
            } else {
                1
            }
        // The theme must be set before super.onCreate so the views built there use it.
        setTheme(consentThemeResId)
        super.onCreate(savedInstanceState)

        // A prior explicit choice is shown to the user; IMPLICIT and UNKNOWN leave that view
        // untouched.
        if (consentStatus == ConsentStatus.GRANTED || consentStatus == ConsentStatus.DENIED) {
            ActivityCompat.requireViewById<View>(this, R.id.consent_activity_user_choice).visibility = View.VISIBLE
            ActivityCompat.requireViewById<TextView>(this, R.id.consent_activity_user_choice_text).setText(
                if (consentStatus == ConsentStatus.GRANTED)
                    R.string.consent_activity_choice_to_allow
                else
                    R.string.consent_activity_choice_not_to_allow
            )
        }

        // This button becomes visible only with the details section and closes without calling
        // setResult.
        ActivityCompat.requireViewById<View>(this, R.id.consent_activity_ok_button).setOnClickListener { finish() }

        ActivityCompat.requireViewById<View>(this, R.id.consent_activity_yes_button).setOnClickListener {
            ConsentStorage().setStatus(ConsentStatus.GRANTED)
            setResult(RESULT_OK)
            finish()
        }

        ActivityCompat.requireViewById<View>(this, R.id.consent_activity_no_button).setOnClickListener {
            ConsentStorage().setStatus(ConsentStatus.DENIED)
            setResult(RESULT_CANCELED)
            finish()
        }

        val consent = ConsentProviders.instance

        // Count inserted into the learn-more text, e.g. 3 ad plus 2 analytics providers gives 5.
        val providersCount = consent.adProviders.size + consent.analyticsProviders.size
        var appName = ""
        // Label resource of the app, or an empty string when there is none or it can't be loaded.
        try {
            appName = applicationInfo.let {
                if (it != null && it.labelRes > 0) {
                    runCatching {
                        getString(it.labelRes)
                    }.getOrDefault("")
                } else {
                    ""
                }
            }
        } catch (ignored: Throwable) {
        }

        val learnMoreText =
            getString(R.string.consent_activity_learn_more, appName, providersCount)
        // The marked part hides the main view and buttons and shows the details section with its
        // OK button.
        ActivityCompat.requireViewById<TextView>(this, R.id.consent_activity_learn_text).also { textView ->
            textView.text = createLinkText(learnMoreText) {
                ActivityCompat.requireViewById<View>(this, R.id.consent_activity_main).visibility = View.GONE
                ActivityCompat.requireViewById<View>(this, R.id.consent_activity_buttons_main).visibility = View.GONE
                ActivityCompat.requireViewById<View>(this, R.id.consent_activity_learn_more).visibility = View.VISIBLE
                ActivityCompat.requireViewById<View>(this, R.id.consent_activity_ok_button).visibility = View.VISIBLE
            }
            textView.movementMethod = LinkMovementMethod.getInstance()
            // Tap highlight is the link color at alpha 0x20 out of 255.
            textView.highlightColor =
                ColorUtils.setAlphaComponent(ThemeAttrs.resolveColor(this, R.attr.consentTextColorLink), 0x20)
        }

        val appInfo1 = appInfo
        val emailLinkText = getString(R.string.consent_activity_learn_more2, appInfo1.privacyEmail)
        ActivityCompat.requireViewById<TextView>(this, R.id.consent_activity_learn_text2).also { textView ->
            val spannableString = createLinkText(emailLinkText) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appInfo1.privacyUrl)))
            }

            try {
                // If the address isn't in the text, indexOf gives -1 and setSpan throws; that is
                // logged and the text keeps only the marker link.
                val emailAddressIndexStart = spannableString.indexOf(appInfo1.privacyEmail)
                val emailAddressIndexEnd =
                    emailAddressIndexStart + appInfo1.privacyEmail.length
                spannableString.setSpan(
                    RunnableClickableSpan(this) {
                        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + appInfo1.privacyEmail)))
                    },
                    emailAddressIndexStart,
                    emailAddressIndexEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (exception: Throwable) {
                log.error("FP-368", exception)
            }

            textView.text = spannableString
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

        // Ad and analytics providers go into separate containers.
        addProviderLinks(
            consent.adProviders,
            ActivityCompat.requireViewById<ViewGroup>(this, R.id.consent_activity_ad_providers_container)
        )

        addProviderLinks(
            consent.analyticsProviders,
            ActivityCompat.requireViewById<ViewGroup>(this, R.id.consent_activity_analytics_providers_container)
        )
    }
}
