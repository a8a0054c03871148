/*
 * Lets one child, the drag view, be moved by setting its translation while the other children stay
 * laid out. A gesture counts only if its down lands on the visible drag view. Interception takes
 * the gesture once it passes the touch slop, onTouchEvent moves the view clamped inside the layout
 * and reports each move, and drop snaps it to the nearer side within mFinalOffsets. switchPlayView
 * trades layout parameters between the drag view and the largest other child, so that child
 * becomes the drag view. Dragging is on by default.
 */
package com.hs.smart.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * Holds the video views of a player screen: one fills the layout and one, the drag view, floats
 * above it in small. The drag view can be dragged and on release moves to the nearer side, kept
 * within the final offsets (dp from each edge); switchPlayView swaps the floating view with the
 * full-size one.
 */
class FloatLayout2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val mDensity = resources.displayMetrics.density
    private var mDragView: View? = null
    private var mDragEnable = true
    /**
     * Pixel margins from each edge for the released drag view, set in dp through setFinalOffsets.
     */
    private val mFinalOffsets = Rect()
    private var mDownRawX = 0f
    private var mDownRawY = 0f
    private var mStartTranslationX = 0f
    private var mStartTranslationY = 0f
    private var mDragging = false
    /**
     * Set on every down; moves and drops only follow gestures that started on the drag view.
     */
    private var mTouchOnDragView = false
    private var mOnDragComplete: ((Boolean, View?) -> Unit)? = null
    private var mOnDragging: (() -> Unit)? = null
    private var mOnLayoutListener: ((Boolean, Int, Int, Int, Int) -> Unit)? = null

    val draView: View?
        get() = mDragView

    fun setDragView(view: View?) {
        mDragView = view
        // Brought to the front so it draws, and receives touches, above the full-size view.
        view?.bringToFront()
    }

    fun enableDrag(enable: Boolean) {
        mDragEnable = enable
    }

    fun hideDraggableView(hide: Boolean) {
        mDragView?.visibility = if (hide) View.GONE else View.VISIBLE
    }

    fun setFinalOffsets(left: Int, top: Int, right: Int, bottom: Int) {
        // dp are converted to pixels and truncated. Example: 10 dp at density 2.75 gives 27 px.
        mFinalOffsets.set((left * mDensity).toInt(), (top * mDensity).toInt(), (right * mDensity).toInt(), (bottom * mDensity).toInt())
    }

    /**
     * The callback gets whether the view was really moved, and the drag view.
     */
    fun setOnDragComplete(onDragComplete: (Boolean, View?) -> Unit) {
        mOnDragComplete = onDragComplete
    }

    fun setOnDraggingCallback(onDragging: () -> Unit) {
        mOnDragging = onDragging
    }

    fun setOnLayoutListener(onLayout: (Boolean, Int, Int, Int, Int) -> Unit) {
        mOnLayoutListener = onLayout
    }

    fun show() {
        visibility = View.VISIBLE
    }

    /**
     * Grows the layout in from 80% while it fades in.
     */
    fun startLiveAnimate() {
        alpha = 0f
        scaleX = 0.8f
        scaleY = 0.8f
        animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300).start()
    }

    /**
     * Puts the drag view back at its laid out place.
     */
    fun resetPlayView() {
        mDragView?.let {
            it.translationX = 0f
            it.translationY = 0f
            it.bringToFront()
        }
        requestLayout()
    }

    /**
     * The drag view and the largest other child trade their layout parameters, so the small view
     * fills the layout and the full one floats; the callback gets the new drag view.
     */
    fun switchPlayView(onSwitched: (View) -> Unit) {
        val dragView = mDragView ?: return
        var other: View? = null
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Sizes are the current laid out ones; ties keep the child met first, since only a
            // strictly larger area replaces it.
            if (child === dragView || child.visibility == View.GONE) continue
            if (other == null || child.width * child.height > other.width * other.height) other = child
        }
        // With no other visible child, or no drag view above, nothing changes and onSwitched is
        // not called.
        if (other == null) return
        val dragParams = dragView.layoutParams
        // Setting layout parameters requests a new layout, in which the two views take each
        // other's size and place.
        dragView.layoutParams = other.layoutParams
        other.layoutParams = dragParams
        // Offsets are cleared on both, so neither keeps a dragged position in its new role.
        dragView.translationX = 0f
        dragView.translationY = 0f
        other.translationX = 0f
        other.translationY = 0f
        setDragView(other)
        onSwitched(other)
    }

    fun switchPlayView2(onSwitched: (View) -> Unit) {
        switchPlayView(onSwitched)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mOnLayoutListener?.invoke(changed, left, top, right, bottom)
    }

    private fun isOnDragView(event: MotionEvent): Boolean {
        val view = mDragView ?: return false
        if (view.visibility != View.VISIBLE) return false
        // Removing the translation compares the touch with the laid out bounds moved by the same
        // amount, which is where the view is drawn.
        val x = event.x - view.translationX
        val y = event.y - view.translationY
        return x >= view.left && x <= view.right && y >= view.top && y <= view.bottom
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!mDragEnable) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(ev)
            // Only moves that started on the drag view take the gesture from the children.
            MotionEvent.ACTION_MOVE -> if (mTouchOnDragView && pastSlop(ev)) mDragging = true
        }
        return mDragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!mDragEnable) return super.onTouchEvent(event)
        val view = mDragView ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startDrag(event)
                // Returning false for a down elsewhere means the rest of that gesture is not sent
                // here.
                return mTouchOnDragView
            }
            MotionEvent.ACTION_MOVE -> {
                if (mTouchOnDragView && (mDragging || pastSlop(event))) {
                    mDragging = true
                    // -left puts the drag view on this layout's left edge and width minus right
                    // puts it on the right edge. coerceAtLeast keeps the range valid when the view
                    // is wider than the layout.
                    view.translationX = (mStartTranslationX + event.rawX - mDownRawX)
                        .coerceIn(-view.left.toFloat(), (width - view.right).toFloat().coerceAtLeast(-view.left.toFloat()))
                    view.translationY = (mStartTranslationY + event.rawY - mDownRawY)
                        .coerceIn(-view.top.toFloat(), (height - view.bottom).toFloat().coerceAtLeast(-view.top.toFloat()))
                    mOnDragging?.invoke()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (mDragging) drop(view)
                mDragging = false
            }
        }
        return true
    }

    private fun startDrag(event: MotionEvent) {
        mDownRawX = event.rawX
        mDownRawY = event.rawY
        mTouchOnDragView = isOnDragView(event)
        mStartTranslationX = mDragView?.translationX ?: 0f
        mStartTranslationY = mDragView?.translationY ?: 0f
        mDragging = false
    }

    private fun pastSlop(event: MotionEvent): Boolean =
        Math.hypot((event.rawX - mDownRawX).toDouble(), (event.rawY - mDownRawY).toDouble()) > mTouchSlop

    private fun drop(view: View) {
        val viewLeft = view.left + view.translationX
        val viewTop = view.top + view.translationY
        // The centre decides the side. Example: width 1080, view 300 wide, right offset 48 px: a
        // centre past 540 gives targetLeft 1080 - 48 - 300 = 732.
        val targetLeft = if (viewLeft + view.width / 2f < width / 2f) mFinalOffsets.left.toFloat()
        else (width - mFinalOffsets.right - view.width).toFloat()
        val minTop = mFinalOffsets.top.toFloat()
        // coerceAtLeast keeps maxTop from falling below minTop when the view is taller than the
        // space between the offsets, so coerceIn gets a valid range.
        val maxTop = (height - mFinalOffsets.bottom - view.height).toFloat().coerceAtLeast(minTop)
        view.translationX = targetLeft - view.left
        view.translationY = viewTop.coerceIn(minTop, maxTop) - view.top
        // True when the final translation differs from the one at the down, so a drag that snaps
        // back to its start counts as not moved.
        mOnDragComplete?.invoke(view.translationX != mStartTranslationX || view.translationY != mStartTranslationY, view)
    }
}
