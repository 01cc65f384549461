/*
 * Builds a looping pulse for a view: each cycle waits startDelay, scales both axes to scaleFactor
 * over duration, then back to 1 over another duration. With a 100 ms delay and 300 ms duration,
 * one cycle takes 700 ms. Both steps sit in one AnimatorSet whose listener uses a cancel flag to
 * decide whether to start again. Callers start the returned Animator and must cancel it to stop.
 */
package com.obtador.delivery.design.widget.extension.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

fun View.createPulseAnimation(

    scaleFactor: Float,
    duration: Long,
    startDelay: Long
): Animator {
    val scaleUpAnimator = createScaleUpAnimator(this, scaleFactor, duration, startDelay)
    val scaleDownAnimator = createScaleDownAnimator(this, duration)

    return AnimatorSet().also { set ->
        set.play(scaleUpAnimator).before(scaleDownAnimator)

        // Restarts the set after each run until it gets cancelled
        set.addListener(object : Animator.AnimatorListener {
            // Reset on each start, so a set that was cancelled and later started again keeps
            // looping.
            var isCanceled = false

            override fun onAnimationStart(animator: Animator) {
                isCanceled = false
            }

            override fun onAnimationEnd(animator: Animator) {
                if (!isCanceled) {
                    set.start()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
                // Set before end() so the end callback that follows sees it and does not restart
                // the set.
                isCanceled = true
                set.end()
            }

            override fun onAnimationRepeat(animator: Animator) {
                // Do nothing
            }
        })
    }
}

private fun createScaleUpAnimator(

    view: View,
    scaleFactor: Float,
    duration: Long,
    startDelay: Long
): Animator {
    val scaleUpX = PropertyValuesHolder.ofFloat(View.SCALE_X, scaleFactor)
    val scaleUpY = PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleFactor)

    return ObjectAnimator.ofPropertyValuesHolder(view, scaleUpX, scaleUpY).also {
        it.setDuration(duration)
        it.setStartDelay(startDelay)
    }
}

private fun createScaleDownAnimator(view: View, duration: Long): Animator {
    // Targets 1 rather than the scale the view had before the pulse, so each cycle returns it to
    // normal size.
    val scaleDownX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f)
    val scaleDownY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f)

    return ObjectAnimator.ofPropertyValuesHolder(view, scaleDownX, scaleDownY).also {
        it.setDuration(duration)
    }
}
