/*
 * Builds ready-made view animations, so a caller gets a scale, rotation, move or fade in one call
 * and attaches it to a view itself. Each factory creates the animation, sets its duration and
 * returns it unstarted. The scale, move and fade factories also take a start delay, and the scale
 * and move factories add a decelerating interpolator.
 */
package com.lanrerio.base.utils

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

/**
 * Animation 获取
 */
object AnimUtil {
    fun scaleAnim(
        time: Long,
        from: Float,
        to: Float,
        offsetTime: Long
    ): ScaleAnimation {
        // The same factor is used on both axes, and the pivot sits at 50% of the view's own width
        // and height, so the view grows or shrinks about its centre; e.g. from 0.5 to 1.0 doubles
        // the size around the centre over time milliseconds.
        val scaleAnimation = ScaleAnimation(
            from, to, from, to,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.startOffset = offsetTime;
        scaleAnimation.interpolator = DecelerateInterpolator()
        scaleAnimation.duration = time
        return scaleAnimation
    }

    fun rotateAnim(
        time: Long,
        fromDegrees: Int,
        toDegrees: Float
    ): RotateAnimation {
        // The pivot is the view's centre. No start offset or interpolator is set here, so the
        // rotation starts at once with the platform's default easing.
        val rotateAnimatio = RotateAnimation(
            fromDegrees.toFloat(),
            toDegrees,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimatio.duration = time
        return rotateAnimatio
    }

    fun translationAnim(
        time: Long,
        fromXDelta: Float,
        toXDelta: Float,
        fromYDelta: Float,
        toYDelta: Float,
        offsetTime: Long
    ): TranslateAnimation {
        // With this four-argument constructor the deltas are absolute pixels from the view's
        // laid-out position, not fractions of its size.
        val translateAnimation = TranslateAnimation(
            fromXDelta,
            toXDelta,
            fromYDelta,
            toYDelta
        )
        translateAnimation.duration = time
        translateAnimation.interpolator = DecelerateInterpolator()
        translateAnimation.startOffset = offsetTime
        return translateAnimation
    }

    fun alphaAnim(
        fromAlpha: Float,
        toAlpha: Float,
        duration: Long,
        offsetTime: Long
    ): AlphaAnimation {
        val alphaAnimation = AlphaAnimation(fromAlpha, toAlpha)
        alphaAnimation.duration = duration
        alphaAnimation.startOffset = offsetTime
        return alphaAnimation
    }
}
