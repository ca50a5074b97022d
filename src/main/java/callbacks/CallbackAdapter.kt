package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResultCallback

/**
 * Closes the activity once the screen it started reports success (a purchase or a rating).
 */
class CallbackAdapter(private val activity: Activity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) activity.finish()
    }
}
