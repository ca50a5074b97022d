/*
 * Handles each frame of a ValueAnimator, picking one of four effects on the target by the type
 * code given at construction. Type 0 passes the frame to d_2.b. Types 1 and 2 use the animated
 * value as a pixel height for a rating screen's background, and fade the listed views and the
 * background shape's interpolation toward zero. Any other type scales the target view up to full
 * size. The target is cast for each type, so each type must be paired with a matching target class
 * or the cast throws.
 */
package com.applovin.exoplayer2.ui

import android.animation.ValueAnimator
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrolio.foundation.android.userinteraction.rating.RatingScreen
import com.zenrolio.foundation.android.userinteraction.rating.RatingScreen3
import com.google.android.material.shape.MaterialShapeDrawable

class m_2(val target: KeyEvent.Callback, val type: Int): ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when(type) {
            0 -> {
                d_2.b(target as d_2, animator)
            }
            1 -> {
                (target as RatingScreen).apply {
                    binding.apply {
                        val params = background.layoutParams as ConstraintLayout.LayoutParams
                        params.j = -1
                        // animatedValue is cast to Int, so the animator must produce integer
                        // values; a float animator throws ClassCastException here.
                        params.height = animator.animatedValue as Int
                        // Assigning layoutParams back, rather than only changing the object, makes
                        // the view lay out again at the new height.
                        background.layoutParams = params
                        listOf<View>(
                            *faceViews.toTypedArray(),
                            faceImage,
                            faceText
                        ).forEach {
                            // Alpha runs against progress: a fraction of 0.25 gives alpha 0.75,
                            // and at the end every listed view is fully transparent.
                            it.alpha = 1 - animator.animatedFraction
                        }
                        (background.background as? MaterialShapeDrawable)?.interpolation =
                            1 - animator.animatedFraction
                    }
                }
            }
            2 -> {
                (target as RatingScreen3).apply {
                    binding.apply {
                        val params = background.layoutParams as ConstraintLayout.LayoutParams
                        params.j = -1
                        params.height = animator.animatedValue as Int
                        background.layoutParams = params
                        listOf<View>(
                            *starViews.toTypedArray(),
                            faceImage,
                            rateTextContainer,
                            ratingDescriptionContainer,
                            button,
                            fiveStarIndicator
                        ).forEach {
                            it.alpha = 1 - animator.animatedFraction
                        }
                        (background.background as? MaterialShapeDrawable)?.interpolation =
                            1 - animator.animatedFraction
                    }
                }
            }
            else -> {
                (target as View).apply {
                    // Scale grows linearly from 0.93 at fraction 0 to 1.0 at fraction 1; at 0.5 it
                    // is 0.93 + 0.035 = 0.965.
                    scaleX = 0.93F + .07F * animator.animatedFraction
                    scaleY = 0.93F + .07F * animator.animatedFraction
                }
            }
        }
    }
}
