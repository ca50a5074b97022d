/*
 * Shows the activity_redist_debug layout through the LocalizedActivity base class.
 */
package com.zenrolio.foundation.android.debug

import com.zenrolio.foundation.android.LocalizedActivity
import com.zenrolio.foundation.android.R

public class DebugMenuActivity : LocalizedActivity(R.layout.activity_redist_debug)
