/*
 * Activity showing a promotional themes card, set up from a PromoteThemesConfig taken from saved
 * state or the launch intent. The OK button opens the configured themes activity for a result.
 * When that activity returns, this screen forwards its data only on RESULT_OK for its own request
 * code, then finishes in every case. The close button and back both end the screen, and back also
 * logs a dismiss event. The config is stored again in onSaveInstanceState so it survives
 * recreation.
 */
package com.zenrolio.foundation.android.userinteraction.themes

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import unnamed.Analytics
import com.zenrolio.foundation.android.BaseActivity
import com.zenrolio.foundation.android.components.RedistButton
import compat.BundleParcelables
import events.AnalyticsEvent
import ui.ScreenDecorator
import views.configure

class PromoteThemesScreen : BaseActivity() {

    private lateinit var config: PromoteThemesConfig
    private val screenDecorator = ScreenDecorator()

    /**
     * Passing 0, 0 right after finish turns off the closing transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result, including a cancel or another request code, still finishes the screen; only
        // RESULT_OK for THEMES_REQUEST_CODE passes data back to the caller.
        if (resultCode == RESULT_OK && requestCode == THEMES_REQUEST_CODE) {
            setResult(RESULT_OK, data)
        }

        finish()
    }

    override fun onBackPressed() {
        logEvent("Dismiss")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Portrait is requested on every version except Android O, where the orientation is left
        // as it is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        // Saved state comes before the intent extras, so a recreated activity keeps its config;
        // the !! throws if neither bundle yields one under KEY_CONFIG.
        val bundle = savedInstanceState ?: intent.extras
        config = bundle?.let { BundleParcelables.getParcelable(it, KEY_CONFIG, PromoteThemesConfig::class.java) }!!

        // The theme is set before super.onCreate and setContentView so the window and the inflated
        // layout pick it up.
        setTheme(config.themeResId)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promote_themes)

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        screenDecorator.decorate(this, config.discountFlag, config.offerFlag)

        // Image

        val image: ImageView = findViewById(R.id.image)
        image.setImageResource(config.imageResId)

        // Button

        val buttonOk: RedistButton = findViewById(R.id.buttonOk)
        buttonOk.setOnClickListener {
            startActivityForResult(Intent(this, config.themesActivityClass), THEMES_REQUEST_CODE)
        }

        // Close button

        val closeButton: FrameLayout = findViewById(R.id.close_button)
        closeButton.setOnClickListener { finish() }

        // Card

        val cardView: View = findViewById(R.id.card_view)
        cardView.configure { }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the same key that onCreate reads first on recreation.
        outState.putParcelable(KEY_CONFIG, config)
        super.onSaveInstanceState(outState)
    }

    companion object {

        private const val KEY_CONFIG = "KEY_CONFIG"

        private const val THEMES_REQUEST_CODE = 3414

        const val NO_FLAGS = 0

        /**
         * Prefixes the type; for example, "Dismiss" is sent as the event "PromoteThemesDismiss".
         */
        fun logEvent(type: String) {
            Analytics.sendEvent(AnalyticsEvent("PromoteThemes$type"))
        }
    }
}
