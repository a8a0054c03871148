/*
 * Draws the 26 letters and '#' down a bar in equal slots and reports the slot under the finger.
 * Every touch action except lift maps y to a slot; a new in-range slot becomes the highlight and
 * goes to onTouchingLetter, and each such event also calls onHideShow(true). Lifting calls
 * onHideShow(false) but keeps the highlight, and choose() sets the highlight from code without
 * calling the listener.
 */
package com.xc.sv360.devicesetting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LetterBar extends View {


    // 定义字母表的所有字母
    public static String[] letter = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z" ,"#"};

    // 当前被选择的字母的索引
    private int choose = -1;
    // 用于绘制的画笔
    private final Paint mPaint = new Paint();
    // 触摸事件的监听器
    private OnLetterTouchingListener mListener;

    public LetterBar(@NonNull Context context) {
        this(context, null);
    }

    public LetterBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 显示手指按下到的字母颜色
     */
    public void choose(String letter) {
        // A string not in the table leaves the previous highlight in place; the view is redrawn
        // either way.
        for (int i = 0; i < LetterBar.letter.length; i++) {
            if (LetterBar.letter[i].equals(letter)) {
                choose = i;
                break;
            }
        }
        invalidate();
    }

    // 更新触摸/滑动的字母,并实现相应的接口
    public void setOnLetterTouchingListener(
            OnLetterTouchingListener onLetterTouchingListener) {
        this.mListener = onLetterTouchingListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int sidebarHeight = getHeight();
        int sidebarWidth = getWidth();

        // Integer division: a 550 px bar gives 20 px slots and leaves 10 px unused at the bottom.
        int singleHeight = sidebarHeight / letter.length;
        // 绘制26个字母及#字符
        for (int i = 0; i < letter.length; i++) {
            mPaint.setTypeface(Typeface.DEFAULT);
            mPaint.setAntiAlias(true);
            // Text size is the bar width, so letter size follows the width rather than the slot
            // height.
            mPaint.setTextSize(sidebarWidth);
            mPaint.setFakeBoldText(false);
            mPaint.setColor(Color.parseColor("#3A3A3A"));

            if (i == this.choose) {
                // 设置被选中字母颜色和粗体
                mPaint.setColor(Color.parseColor("#3399ff"));
                mPaint.setFakeBoldText(true);
            }

            // 确定每个字母的位置为中心靠下
            float xPos = sidebarWidth / 2.0F - mPaint.measureText(letter[i]) / 2;
            // The baseline sits at the bottom edge of slot i, so each glyph is drawn inside its
            // own slot.
            float yPos = singleHeight * i + singleHeight;

            // 绘制文本
            canvas.drawText(letter[i], xPos, yPos, mPaint);
            // The next pass sets every style again from these defaults.
            mPaint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 处理手指形成的动作
        final int action = event.getAction();
        // The slot uses the full height, e.g. y = 310 on a 540 px bar gives 310/540*27 = 15.5,
        // truncated to 15, the letter P.
        final float y = event.getY();

        final int oldChoose = choose;
        // 计算当前手指位置的字母
        final int c = (int) (y / getHeight() * letter.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
                // 手指抬起时重绘
                invalidate();
                if (mListener != null) {
                    mListener.onHideShow(false);
                }
                break;

            default:
                // 手指移到新的有效字母上时更新选中状态
                if (oldChoose != c) {
                    // c leaves 0..26 when the finger is at or below the bottom edge or a slot or
                    // more above the top; such positions keep the last letter.
                    if (c >= 0 && c < letter.length) {
                        if (mListener != null) {
                            mListener.onTouchingLetter(letter[c]);
                        }
                        choose = c;
                        invalidate();
                    }
                }
                if (mListener != null) {
                    mListener.onHideShow(true);
                }
                break;
        }
        // Consuming every event keeps the whole gesture on the bar.
        return true;
    }

    public interface OnLetterTouchingListener {
        /**
         * 触摸到某个字母时回调
         */
        void onTouchingLetter(String word);

        /**
         * 字母提示显示或隐藏
         */
        void onHideShow(boolean showWhole);
    }
}
