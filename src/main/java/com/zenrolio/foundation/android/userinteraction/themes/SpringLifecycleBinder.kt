/*
 * Binds a SpringAnimation to lifecycles: each LifecycleOwner delivered through onChanged gets a
 * new lifecycle observer, and that observer cancels the animation when its owner is destroyed,
 * while every other lifecycle callback does nothing.
 */
package com.zenrolio.foundation.android.userinteraction.themes

import androidx.dynamicanimation.animation.SpringAnimation
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

internal class SpringLifecycleBinder(private val animation: SpringAnimation) : Observer<LifecycleOwner> {

    override fun onChanged(value: LifecycleOwner) {
        val lifecycle = value.lifecycle
        // A fresh observer is added on every call and none is removed, so an owner delivered twice
        // ends up with two observers.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
            }

            // Cancelling here keeps the spring from running past the end of the owner's lifecycle.
            override fun onDestroy(owner: LifecycleOwner) {
                animation.cancel()
            }

            override fun onPause(owner: LifecycleOwner) {
            }

            override fun onResume(owner: LifecycleOwner) {
            }

            override fun onStart(owner: LifecycleOwner) {
            }

            override fun onStop(owner: LifecycleOwner) {
            }
        })
    }
}
