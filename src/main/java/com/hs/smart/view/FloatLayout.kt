/*
 * Lets a container be dragged by changing only its translation, so its layout position stays fixed
 * and serves as home. Touches go to children until the finger passes the touch slop. Then
 * onInterceptTouchEvent takes the gesture, and onTouchEvent moves the view by the finger's raw
 * screen offset since the down. On release, drop decides between home, the current spot and a
 * side, then reports to the callback. Dragging is off until enableDrag(true).
 */
package com.hs.smart.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * Container the user can drag around its parent. When dropped with its centre inside its own laid
 * out place it goes back there and the drag-complete callback gets true; otherwise it stays where it
 * was dropped (or, with enableSide, moves to the nearer side of the parent) and the callback gets
 * false.
 */
class FloatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var mDragEnable = false
    private var mSideEnable = true
    private var mResetPositionOnLayout = false
    private var mDownRawX = 0f
    private var mDownRawY = 0f
    private var mStartTranslationX = 0f
    private var mStartTranslationY = 0f
    private var mDragging = false
    private var mOnDragComplete: ((Boolean, View) -> Unit)? = null

    fun enableDrag(enable: Boolean) {
        mDragEnable = enable
    }

    fun enableSide(enable: Boolean) {
        mSideEnable = enable
    }

    /**
     * With reset, every new layout puts the view back at its laid out place.
     */
    fun setResetViewPositionWhenOnLayout(reset: Boolean) {
        mResetPositionOnLayout = reset
    }

    fun setOnDragComplete(onDragComplete: (Boolean, View) -> Unit) {
        mOnDragComplete = onDragComplete
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only when the bounds changed, so a layout pass at the same place keeps a dragged
        // position.
        if (mResetPositionOnLayout && changed) {
            translationX = 0f
            translationY = 0f
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!mDragEnable) return false
        when (ev.actionMasked) {
            // Recorded here as well as in onTouchEvent, because a child may take the down, and
            // this layout then sees it only through interception.
            MotionEvent.ACTION_DOWN -> startDrag(ev)
            MotionEvent.ACTION_MOVE -> if (pastSlop(ev)) mDragging = true
        }
        return mDragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!mDragEnable) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(event)
            MotionEvent.ACTION_MOVE -> {
                if (mDragging || pastSlop(event)) {
                    mDragging = true
                    // Raw screen coordinates are used because moving the view shifts its own
                    // coordinate space under the finger.
                    moveTo(mStartTranslationX + event.rawX - mDownRawX, mStartTranslationY + event.rawY - mDownRawY)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (mDragging) drop()
                // A tap that never passed the slop ends here without drop or callback.
                mDragging = false
            }
        }
        return true
    }

    private fun startDrag(event: MotionEvent) {
        mDownRawX = event.rawX
        mDownRawY = event.rawY
        mStartTranslationX = translationX
        mStartTranslationY = translationY
        mDragging = false
    }

    /**
     * Straight-line distance from the down point, compared with the system touch slop in pixels.
     */
    private fun pastSlop(event: MotionEvent): Boolean =
        Math.hypot((event.rawX - mDownRawX).toDouble(), (event.rawY - mDownRawY).toDouble()) > mTouchSlop

    /**
     * Keeps the view inside its parent.
     */
    private fun moveTo(tx: Float, ty: Float) {
        val parentView = parent as? View
        if (parentView == null) {
            translationX = tx
            translationY = ty
            return
        }
        // Translation ranges from -left, which puts the view on the parent's left edge, to parent
        // width minus right, which puts it on the right edge. Example: left 100, right 300 and
        // parent width 1000 give -100..700. coerceAtLeast keeps the upper bound from falling below
        // the lower one when the view is wider than its parent, a range coerceIn would reject.
        translationX = tx.coerceIn(-left.toFloat(), (parentView.width - right).toFloat().coerceAtLeast(-left.toFloat()))
        translationY = ty.coerceIn(-top.toFloat(), (parentView.height - bottom).toFloat().coerceAtLeast(-top.toFloat()))
    }

    private fun drop() {
        val centerX = left + translationX + width / 2f
        val centerY = top + translationY + height / 2f
        // The test uses the untranslated bounds, so it asks whether the centre was dropped over
        // the view's own laid out area.
        val backHome = centerX in left.toFloat()..right.toFloat() && centerY in top.toFloat()..bottom.toFloat()
        if (backHome) {
            translationX = 0f
            translationY = 0f
        } else if (mSideEnable) {
            // Only x snaps; y stays where it was dropped. Without a parent the width counts as 0.
            val parentWidth = (parent as? View)?.width ?: 0
            translationX = if (centerX < parentWidth / 2f) -left.toFloat() else (parentWidth - right).toFloat()
        }
        mOnDragComplete?.invoke(backHome, this)
    }
}
