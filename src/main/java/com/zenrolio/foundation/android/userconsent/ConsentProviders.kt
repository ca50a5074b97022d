package com.zenrolio.foundation.android.userconsent

/**
 * The ad and analytics providers the app shares data with, as the app registers them; the consent
 * screen lists them with links to their privacy policies.
 */
class ConsentProviders {
    @JvmField
    val adProviders: MutableList<ConsentProvider> = mutableListOf()

    @JvmField
    val analyticsProviders: MutableList<ConsentProvider> = mutableListOf()

    companion object {
        @JvmField
        val instance = ConsentProviders()
    }
}

/** A provider's name and the address of its privacy policy. */
data class ConsentProvider(val name: String, val privacyPolicyUrl: String)

/** Opens the provider's privacy policy. */
class ProviderClickListener(
    private val activity: ConsentActivity,
    private val provider: ConsentProvider,
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        activity.startActivity(
            android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(provider.privacyPolicyUrl))
        )
    }
}
