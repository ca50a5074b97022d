/*
 * Shows a thank-you screen built from a CongratulationsConfig. start puts the config into the
 * launch intent under KEY_CONFIG. onCreate reads it back, applies night mode and theme, and then
 * fills the views from it. onSaveInstanceState writes the config into saved state so a recreated
 * screen can read it again. The main button and the close button both just finish the screen.
 */
package com.zenrolio.foundation.android.userinteraction.congratulations

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.foundation.android.userinteraction.TextValueUtils
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/**
 * The single key under which the config travels, both in the launch intent and in saved state.
 */
private const val KEY_CONFIG = "KEY_CONFIG"

/**
 * Thanks the user after a purchase: title, description, the unlocked features and a button that
 * closes the screen, with a confetti burst when the config asks for it.
 */
class CongratulationsActivity : AppCompatActivity() {

    /**
     * Assigned first thing in onCreate; being lateinit, any read before that throws.
     */
    private lateinit var config: CongratulationsConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is preferred over the intent, so a recreated screen keeps its config.
        config = (savedInstanceState ?: intent.extras)!!.getParcelable(KEY_CONFIG)!!
        // A null isDarkTheme leaves the night mode as it is. True or false forces dark or light
        // for this screen only, through its own delegate.
        config.isDarkTheme?.let {
            delegate.localNightMode = if (it) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        }
        // Theme and local night mode are set before super.onCreate, so the window and the first
        // inflation already use them.
        setTheme(config.styleResId)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_congratulations)

        requireViewById<TextView>(R.id.title).text = TextValueUtils.toText(config.title, this)
        requireViewById<TextView>(R.id.description).text = TextValueUtils.toText(config.description, this)
        requireViewById<RecyclerView>(R.id.features).apply {
            layoutManager = LinearLayoutManager(this@CongratulationsActivity)
            // The list shows one row per entry of featuresList, stacked vertically by the linear
            // layout manager.
            adapter = FeatureAdapter(config.featuresList)
        }
        requireViewById<Button>(R.id.button).apply {
            text = TextValueUtils.toText(config.buttonText, this@CongratulationsActivity)
            setOnClickListener { finish() }
        }
        requireViewById<View>(R.id.close_button).apply {
            // GONE removes the close button from the layout entirely; the main button below the
            // features still closes the screen.
            visibility = if (config.isCloseButtonEnabled) View.VISIBLE else View.GONE
            setOnClickListener { finish() }
        }

        if (config.isConfettiEnabled) {
            val konfetti = requireViewById<KonfettiView>(R.id.konfetti)
            // Posted so the view has its width when the emitter line is placed above it.
            konfetti.post {
                konfetti.build()
                    .addColors(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA)
                    .setDirection(0.0, 359.0)
                    .setSpeed(2f, 5f)
                    .setTimeToLive(1500L)
                    .addShapes(Shape.Square, Shape.Circle)
                    .addSizes(Size(12, 6f), Size(10, 5f), Size(8, 4f))
                    .setPosition(-50f, konfetti.width + 50f, -50f, -50f)
                    .streamFor(300, 1000L)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Pairs with the read at the start of onCreate, so the config survives process death and
        // rotation.
        outState.putParcelable(KEY_CONFIG, config)
        super.onSaveInstanceState(outState)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, config: CongratulationsConfig) {
            // Launches on top of the given activity; onCreate reads the config back from this
            // extra.
            activity.startActivity(Intent(activity, CongratulationsActivity::class.java).putExtra(KEY_CONFIG, config))
        }
    }
}
