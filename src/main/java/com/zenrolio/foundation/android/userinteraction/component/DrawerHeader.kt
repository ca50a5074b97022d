/*
 * An image view that counts quick taps and unlocks the debug menu. dispatchTouchEvent stores the
 * press position, counts a release within touch slop as a tap, and posts a count reset to a
 * main-thread handler, which each new press clears. If debug is already enabled, the third tap
 * shows a toast. Otherwise the fifth tap either enables the menu, if allowed, or opens a text
 * input dialog. onTouchEvent consumes every event, so the release keeps arriving here after the
 * press.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.android.debug.DebugSettings
import com.zenrolio.foundation.android.userinteraction.R
import listeners.InputDialogClickListener
import unnamed.CancelDialogClickListener
import kotlin.math.pow
import kotlin.math.sqrt

public class DrawerHeader @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Scaled slop in pixels for this display, compared with the straight-line distance from press
     * to release.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downPoint = PointF(0f, 0f)
    /**
     * Read and written only on the main thread, since touch dispatch and the posted resets both
     * run there.
     */
    private var tapCount = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Claiming the press is what makes the view receive the later release, where taps are
        // counted.
        return true
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downPoint = PointF(event.x, event.y)
                // Drops the reset posted by the previous tap, so a quick follow-up press keeps the
                // running count.
                handler.removeCallbacksAndMessages(null)
            }

            MotionEvent.ACTION_UP -> {
                // Taps within the touch slop are counted; the count resets 500 ms after the last tap
                val dist = sqrt((event.x - downPoint.x).pow(2) + (event.y - downPoint.y).pow(2))
                // Example: a press at (10,10) and release at (13,14) are 5 pixels apart, so this
                // counts as a tap when touchSlop is above 5.
                if (dist < touchSlop) {
                    tapCount++
                    handler.postDelayed({ tapCount = 0 }, 500)
                    tapCount.let {
                        // The enabled check comes first, so while it holds, each tap from the
                        // third on only shows this toast and the five-tap branch is never reached.
                        if (DebugSettings.isEnabled() && tapCount >= 3) {
                            Handler(Looper.getMainLooper()).post(
                                ToastRunnable(
                                    BaseApplication.getInstance(),
                                    "No need, menu is already enabled",
                                    Toast.LENGTH_SHORT
                                )
                            )
                        } else if (tapCount >= 5) {
                            // Every counted tap from the fifth until the reset re-enters here, so
                            // a sixth quick tap repeats the toast or opens another dialog.
                            if (DebugSettings.isDebugMenuAllowed) {
                                Handler(Looper.getMainLooper()).post(
                                    ToastRunnableAlt(
                                        BaseApplication.getInstance(),
                                        "Debug menu is enabled",
                                        Toast.LENGTH_SHORT
                                    )
                                )
                                DebugSettings.isDebugMenuEnabled = true
                            } else {
                                (LayoutInflater
                                    .from(context)
                                    .inflate(R.layout.redist_text_input_dialog, null, false) as ViewGroup)
                                    .let {
                                        // The layout is inflated without a parent and goes both
                                        // into the dialog and into the OK listener, together with
                                        // the value 1.
                                        AlertDialog
                                            .Builder(context)
                                            .setTitle("Input text")
                                            .setView(it)
                                            .setPositiveButton(
                                                android.R.string.ok,
                                                InputDialogClickListener(it, 1)
                                            )
                                            .setNegativeButton(
                                                android.R.string.cancel,
                                                CancelDialogClickListener()
                                            )
                                            .show()
                                    }

                            }
                        }
                    }
                }
            }
        }

        // Every event still goes through the normal dispatch after counting, reaching onTouchEvent
        // and any attached listeners.
        return super.dispatchTouchEvent(event)
    }

    private companion object {
        const val defaultValue = 0
    }
}
