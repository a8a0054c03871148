// Stand-in for the MNPasswordEditText library (a code-entry field drawn as one box per character),
// which no registry here serves. Only the members the app calls.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MNPasswordEditText extends AppCompatEditText {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCursorVisible(false);
        setBackground(null);
    }

    /** Number of boxes drawn. */
    protected int getMaxLength() {
        // Always 6 here, whatever maxLength the layout sets, unlike the library, which takes the
        // count from the field's maxLength; input is not cut to it, and extra characters are not
        // drawn.
        return 6;
    }

    /** Draws one outlined box per allowed character with the entered characters centred in them. */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = Math.max(1, getMaxLength());
        float gap = getResources().getDisplayMetrics().density * 8;
        float box = Math.min((getWidth() - gap * (count - 1)) / count, getHeight());
        CharSequence text = getText();
        mPaint.setTextSize(getTextSize());
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float left = i * (box + gap);
            boolean filled = text != null && i < text.length();
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(filled ? getCurrentTextColor() : Color.LTGRAY);
            canvas.drawRect(left, 0, left + box, box, mPaint);
            if (filled) {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawText(String.valueOf(text.charAt(i)), left + box / 2, (box - mPaint.ascent() - mPaint.descent()) / 2, mPaint);
            }
        }
    }
}
