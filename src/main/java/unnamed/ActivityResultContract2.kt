/*
 * Passes the caller's Intent through unchanged and wraps the returned result code and possibly
 * null data Intent in an ActivityResult, so the launcher receives the raw onActivityResult values.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/**
         * Contract used to launch an [Intent] and provide raw access to
         * [Activity.onActivityResult] inputs.
         */
        class ActivityResultContract2 : ActivityResultContract<Intent, ActivityResult>() {

            override fun createIntent(context: Context, input: Intent): Intent {
                return input
            }

            override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
                return ActivityResult(resultCode, intent)
            }

            companion object
        }
