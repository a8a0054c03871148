// Stand-in for the code-entry field: an EditText drawn as getMaxLength() boxes with a dot for
// each character typed; the text itself is not shown.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

public class MNPasswordEditText extends EditText {
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        boxPaint.setColor(Color.GRAY);
        dotPaint.setColor(Color.BLACK);
        setBackground(null);
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
    }

    /**
     * The number of boxes.
     */
    public int getMaxLength() {
        return 6;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = Math.max(1, getMaxLength());
        float gap = boxPaint.getStrokeWidth() * 2;
        float size = Math.min((getWidth() - gap * (count - 1)) / count, getHeight() - boxPaint.getStrokeWidth());
        int typed = getText() == null ? 0 : getText().length();
        for (int i = 0; i < count; i++) {
            float left = i * (size + gap);
            canvas.drawRect(left, boxPaint.getStrokeWidth() / 2, left + size, size, boxPaint);
            if (i < typed) {
                canvas.drawCircle(left + size / 2, size / 2, size / 6, dotPaint);
            }
        }
    }
}
