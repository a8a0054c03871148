/*
 * Pulses seven bars from intercom_anim_view one after another. start shows each bar and scales it
 * vertically from 1 to 5 and back to 1 over 700 ms, then waits 200 ms before the next bar. When
 * the last bar's animation ends, all bars are hidden, and a new cycle is launched in the given
 * lifecycle scope if mStartAnim is still set. startAnim sets the flag and runs the first cycle in
 * the caller's coroutine, suspending for about 1200 ms. stopAnim clears the flag, so no further
 * bar or cycle starts, though animators already running still finish.
 */
package com.hs.smart.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleCoroutineScope

import com.fenlenia.lsapp.bitdogbro.common.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IntercomAnimView: FrameLayout {
    private val line1: View
    private val line2: View
    private val line3: View
    private val line4: View
    private val line5: View
    private val line6: View
    private val line7: View
    /**
     * Set by startAnim and cleared by stopAnim; start reads it before each bar and again when a
     * cycle ends.
     */
    internal var mStartAnim = false

    /**
     * With no primary constructor, every secondary constructor must assign all seven vals, so each
     * one repeats the same inflate-and-bind steps and then adds the inflated view filling this
     * layout.
     */
    constructor(context: Context) : super(context) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.intercom_anim_view, this, false)
        line1 = view.findViewById(R.id.line1)
        line2 = view.findViewById(R.id.line2)
        line3 = view.findViewById(R.id.line3)
        line4 = view.findViewById(R.id.line4)
        line5 = view.findViewById(R.id.line5)
        line6 = view.findViewById(R.id.line6)
        line7 = view.findViewById(R.id.line7)
        addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.intercom_anim_view, this, false)
        line1 = view.findViewById(R.id.line1)
        line2 = view.findViewById(R.id.line2)
        line3 = view.findViewById(R.id.line3)
        line4 = view.findViewById(R.id.line4)
        line5 = view.findViewById(R.id.line5)
        line6 = view.findViewById(R.id.line6)
        line7 = view.findViewById(R.id.line7)
        addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.intercom_anim_view, this, false)
        line1 = view.findViewById(R.id.line1)
        line2 = view.findViewById(R.id.line2)
        line3 = view.findViewById(R.id.line3)
        line4 = view.findViewById(R.id.line4)
        line5 = view.findViewById(R.id.line5)
        line6 = view.findViewById(R.id.line6)
        line7 = view.findViewById(R.id.line7)
        addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.intercom_anim_view, this, false)
        line1 = view.findViewById(R.id.line1)
        line2 = view.findViewById(R.id.line2)
        line3 = view.findViewById(R.id.line3)
        line4 = view.findViewById(R.id.line4)
        line5 = view.findViewById(R.id.line5)
        line6 = view.findViewById(R.id.line6)
        line7 = view.findViewById(R.id.line7)
        addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    suspend fun startAnim(lifecycleScope: LifecycleCoroutineScope) {
        mStartAnim = true
        start(lifecycleScope)
    }

    internal suspend fun start(lifecycleScope: LifecycleCoroutineScope) {
        // Bar i starts at 200·i ms, so the seventh bar starts at 1200 ms and ends at 1900 ms,
        // which closes the cycle.
        val list = listOf(line1, line2, line3, line4, line5, line6, line7)
        for (i in list.indices) {
            // Checked before every bar, so stopping takes effect within one 200 ms step instead of
            // at the end of the cycle.
            if (!mStartAnim) return
            val view = list.get(i)
            // Bars are made visible again because the previous cycle ended by hiding all of them.
            view.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 5.0f, 1.0f).apply {
                duration = 700
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Last bar finished: hide all bars and begin the next cycle
                        if (i == list.size - 1) {
                            list.forEach {
                                it.visibility = View.INVISIBLE
                            }
                            // Checked again here so that stopAnim called during the last bar's
                            // animation prevents the next cycle.
                            if (mStartAnim) {
                                // onAnimationEnd is not a suspend context, so the next cycle runs
                                // as its own coroutine in the lifecycle scope and is cancelled
                                // with it.
                                lifecycleScope.launch {
                                    start(lifecycleScope)
                                }
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }.start()
            // Each animation lasts 700 ms but the next one starts 200 ms later, so up to four bars
            // animate at once, for example at 650 ms the bars started at 0, 200, 400 and 600 ms.
            delay(200)
        }
    }

    fun stopAnim() {
        mStartAnim = false
    }
}
