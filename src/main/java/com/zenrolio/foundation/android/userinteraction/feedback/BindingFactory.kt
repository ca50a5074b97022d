/*
 * Adapts an ActivityViewBinder into a plain Activity-to-binding function by passing each activity
 * to its bind call, so it can be given to activityViewBinding.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.app.Activity
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityFeedbackBinding

class BindingFactory(
    private val bindingProperty: binder.ActivityViewBinder<ActivityFeedbackBinding>
) : (Activity) -> ActivityFeedbackBinding {
    override operator fun invoke(activity: Activity): ActivityFeedbackBinding {
        return bindingProperty.bind(activity)
    }
}
