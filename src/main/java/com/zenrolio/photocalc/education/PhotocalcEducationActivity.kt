/*
 * Builds the Photocalc introduction screen. onCreate inflates the layout, adds one text row per
 * string in LINES, and gives the close and try buttons listeners that receive this activity and
 * the AppHooks from the application's container. StorageAccessor and AppHooks are resolved from
 * that container in onCreate, while settingsViewModel is resolved only on first access. start
 * launches the screen with the placement string as an extra.
 */
package com.zenrolio.photocalc.education

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase
import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.android.LocalizedActivity
import com.zenrolio.photocalc.education.databinding.ActivityPhotocalcEducationBinding
import com.zenrolio.photocalc.education.databinding.ViewPhotocalcEducationLineBinding
import unnamed.AppHooks
import unnamed.EducationClickListener
import unnamed.EducationClickListener2
import unnamed.SettingsViewModel
import unnamed.StorageAccessor

/**
 * What Photocalc does, with "Try it" (to the subscription screen with extra.placement) and close.
 * Both give the tap feedback of a user action (SettingsViewModel).
 */
class PhotocalcEducationActivity : LocalizedActivity() {
    @JvmField
    val settingsViewModel: Lazy<SettingsViewModel> = lazy { app().container.resolve(SettingsViewModel::class.java) }

    @JvmField
    var subscriptionBehavior: StorageAccessor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPhotocalcEducationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        subscriptionBehavior = app().container.resolve(StorageAccessor::class.java)
        val hooks = app().container.resolve(AppHooks::class.java)
        // Rows follow the order of LINES. Each row is inflated against linesContainer so its
        // layout params fit that parent, but it is not attached until addView.
        for (line in LINES) {
            val lineBinding = ViewPhotocalcEducationLineBinding.bind(
                layoutInflater.inflate(R.layout.view_photocalc_education_line, binding.linesContainer, false)
            )
            // line is a string resource id, so the text is resolved in the activity's current
            // locale.
            lineBinding.root.setText(line)
            binding.linesContainer.addView(lineBinding.root)
        }
        binding.close.setOnClickListener(EducationClickListener(this, hooks))
        binding.tryButton.setOnClickListener(EducationClickListener2(this, hooks))
    }

    /**
     * Throws ClassCastException if the application is not a CalculatorApplicationDelegateBase.
     */
    private fun app() = BaseApplication.getInstance() as CalculatorApplicationDelegateBase

    companion object {
        private val LINES = intArrayOf(
            R.string.photocalc_education_line_photo,
            R.string.photocalc_education_line_check,
            R.string.photocalc_education_line_solve
        )

        /** placement: where it was opened from ("photocalc", "whatsNewScreen"). */
        @JvmStatic
        fun start(context: Context, placement: String) {
            // Needs an Activity context: starting an activity from another context requires
            // FLAG_ACTIVITY_NEW_TASK, which this intent does not add.
            context.startActivity(Intent(context, PhotocalcEducationActivity::class.java).putExtra("extra.placement", placement))
        }
    }
}
