/*
 * Reads its setup from intent extras and lists the query result's pods in a vertical RecyclerView
 * through PodAdapter. The theme and night mode are set before super.onCreate so the first
 * inflation uses them. The binding is created on the first getBinding call. The MathML expression
 * and the settings view model are public lazy fields.
 */
package com.zenrolio.photocalc.solution

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase
import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.photocalc.R
import com.zenrolio.photocalc.databinding.ActivitySolutionBinding
import com.zenrolio.photocalc.wolfram.QueryResult
import unnamed.PodAdapter
import unnamed.SettingsViewModel
import unnamed.WolframAlphaClickListener

/**
 * Shows the pods of a solved equation (extra.query_result); the attribution row opens the query
 * (extra.input_math_ml) on wolframalpha.com. extra.dark_theme shows the dark, inverted variant.
 */
class SolutionActivity : AppCompatActivity() {
    /**
     * Not synchronized, so it must first be read on a single thread; here that is the main thread
     * in onCreate. Inflating with no parent leaves the root's size to setContentView.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        ActivitySolutionBinding.bind(layoutInflater.inflate(R.layout.activity_solution, null, false))
    }

    @JvmField
    val settingsViewModel: Lazy<SettingsViewModel> = lazy {
        // The application must be a CalculatorApplicationDelegateBase, or this cast throws.
        (BaseApplication.getInstance() as CalculatorApplicationDelegateBase).container.resolve(SettingsViewModel::class.java)
    }

    @JvmField
    val expression: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) {
        // A missing extra becomes the empty string, never null.
        intent.getStringExtra("extra.input_math_ml").orEmpty()
    }

    fun getBinding(): ActivitySolutionBinding = bindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // Light is the default when the extra is absent.
        val darkTheme = intent.getBooleanExtra("extra.dark_theme", false)
        // setTheme and localNightMode must come before super.onCreate, where the theme is first
        // applied to the window.
        setTheme(if (darkTheme) R.style.Theme_AppCompat_NoActionBar else R.style.Theme_AppCompat_Light_NoActionBar)
        delegate.localNightMode = if (darkTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        // If the extra is missing, queryResult is null and the adapter receives an empty pod list.
        val queryResult = intent.getParcelableExtra<QueryResult>("extra.query_result")
        with(getBinding().content) {
            layoutManager = LinearLayoutManager(this@SolutionActivity)
            // darkTheme is passed on so the rows can draw the matching variant.
            adapter = PodAdapter(darkTheme, queryResult?.pods.orEmpty(), WolframAlphaClickListener(this@SolutionActivity))
        }
    }

    companion object
}
