/*
 * Passes each integer frame of a ValueAnimator to a LoadIngView, which stores the value and then
 * redraws.
 */
package com.pririnor.news.View

import android.animation.ValueAnimator

internal class AnimationUpdateListener(internal val view: LoadIngView) : ValueAnimator.AnimatorUpdateListener {


    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Int values, as ValueAnimator.ofInt does, or this cast throws.
        val value = animator.animatedValue as Int
        val style = view.getAnimateStyle()
        when (style) {
            AnimateStyle.CIRCLE_STYLE -> view.updateValue(value)
            else -> {
                //默认画圆环
                view.updateValue(value)
            }
        }
        // This runs after updateValue, so the redraw uses the new value.
        view.invalidate()

    }
}
