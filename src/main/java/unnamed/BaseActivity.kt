package unnamed

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: an AppCompat activity, optionally with its content layout, that
 * tells whether it shows a dark theme.
 */
open class BaseActivity : AppCompatActivity, ThemeAware {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * By default the screen is dark when its configuration is in night mode; screens with their
     * own theme choice override this.
     */
    open fun isDarkTheme(): Boolean =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
