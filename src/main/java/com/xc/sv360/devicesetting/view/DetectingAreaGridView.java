/*
 * Paints a grid of toggleable cells, 9 by 16 unless setRowsCols changes it, and encodes the
 * selection as one int per column whose rows, read top to bottom, form a binary number. Pressing a
 * cell toggles it, and the drag then gives each cell it enters that same new state. Lifting the
 * finger re-encodes the grid for getSelectArea. setDefaultArea decodes such an array back into
 * cells, and an attached CustomNestedScrollView is kept from scrolling while a finger is down.
 */
package com.xc.sv360.devicesetting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class DetectingAreaGridView extends View {

    private int mRows = 9; // 9 行
    private int mCols = 16; // 16 列
    /**
     * Set in onSizeChanged from the view size and the current row and column counts; both stay 0
     * until the first size change.
     */
    private float cellWidth;
    private float cellHeight;
    private Paint gridPaint;
    private Paint selectedPaint;
    private boolean[][] mSelectedCells; // 记录选中的格子
    private int[] mNewArea;
    /**
     * Last cell written in the current gesture, so moves that stay within one cell do not rewrite
     * it.
     */
    private int lastRow = -1;
    private int lastCol = -1;
    /**
     * Value picked on ACTION_DOWN, the new state of the pressed cell, which is then painted onto
     * each cell the drag enters.
     */
    private boolean enable = false;
    private CustomNestedScrollView scrollView;

    public DetectingAreaGridView(@NonNull Context context) {
        this(context, null);
    }

    public DetectingAreaGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetectingAreaGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        mSelectedCells = new boolean[mRows][mCols];
        // 设置画笔
        gridPaint = new Paint();
        gridPaint.setColor(Color.parseColor("#99FFFFFF")); // 网格线颜色
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(3); // 网格线宽度

        selectedPaint = new Paint();
        selectedPaint.setColor(Color.parseColor("#4DA10000"));
        selectedPaint.setStyle(Paint.Style.FILL); // 填充选中格子
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Replaces the cells with an all-false array of the new size; cell sizes are recomputed only
     * in onSizeChanged.
     */
    public void setRowsCols(int rows, int cols){
        mRows = rows;
        mCols = cols;
        mSelectedCells = new boolean[rows][cols];
    }

    public void setCustomNestedScrollView(CustomNestedScrollView scrollView){
        this.scrollView = scrollView;
    }

    public int[] getSelectArea(){
        return mNewArea;
    }

    /**
     * Null or all-zero arrays count as empty; a positive entry returns false at once, and a
     * negative entry makes the sum nonzero, so {0, -1} also gives false.
     */
    public boolean isEmptySelection(){
        if(mNewArea != null) {
            int len = 0;
            for (Integer i : mNewArea) {
                if (i > 0) {
                    return false;
                } else {
                    len += i;
                }
            }
            return len == 0;
        }

        return true;
    }

    /**
     * Stores area as the selection and decodes area[i] into column i, with digit k of its
     * mRows-digit binary form setting row k. With 9 rows, 5 becomes 000000101 and selects rows 6
     * and 8; columns past area.length keep their cells.
     */
    public void setDefaultArea(int[] area){
        mNewArea = area;

        for(int i=0; i<area.length; i++){
            String binaryString = getBinary(area[i], mRows);
            // Splitting on the empty pattern gives one string per digit; the filter drops any
            // empty entry so list index k matches row k.
            String[] cells = binaryString.split("");
            List<String> list = new ArrayList<>();
            for(int j=0; j<cells.length; j++){
                if(!cells[j].isEmpty() && !cells[j].equals(" ")){
                    list.add(cells[j]);
                }
            }

            for(int k=0; k<list.size(); k++){
                setValueSafely(k, i, list.get(k).equals("1"));
            }
        }

        invalidate();
    }

    public void clearAll() {
        for (int i = 0; i < mRows; i++) {
            for (int j = 0; j < mCols; j++) {
                setValueSafely(i, j, false);
            }
        }
        refreshAreaData();
        invalidate();
    }

    public void selectAll() {
        for (int i = 0; i < mRows; i++) {
            for (int j = 0; j < mCols; j++) {
                setValueSafely(i, j, true);
            }
        }
        refreshAreaData();
        invalidate();
    }

    /**
     * Row 0 becomes the most significant digit: with 9 rows, a column with only row 8 selected
     * encodes 000000001 = 1, and one with only row 0 gives 100000000 = 256.
     */
    private void refreshAreaData(){
        List<Integer> list = new ArrayList<>();
        for(int i=0; i<mCols; i++){
            StringBuilder builder = new StringBuilder();
            for(int j=0; j<mRows; j++){
                if(getValueSafely(j,i)){
                    builder.append("1");
                }else{
                    builder.append("0");
                }
            }
            list.add(binaryToDecimal(builder.toString()));
        }
        mNewArea =  convertUsingStream(list);
    }

    private int[] convertUsingStream(List<Integer> list) {
        try {
            return list.stream().mapToInt(Integer::intValue).toArray();
        } catch (Exception e) {
            return new int[0];
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Float division keeps the cells covering the view exactly, e.g. 800 px over 16 columns
        // gives 50 px cells.
        super.onSizeChanged(w, h, oldw, oldh);
        // 计算每个格子的宽和高
        cellWidth = (float) w / mCols;
        cellHeight = (float) h / mRows;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 先绘制所有选中的格子
        for (int i = 0; i < mRows; i++) {
            for (int j = 0; j < mCols; j++) {
                if (getValueSafely(i, j)) {
                    float left = j * cellWidth;
                    float top = i * cellHeight;
                    float right = left + cellWidth;
                    float bottom = top + cellHeight;
                    // 填充选中的格子
                    canvas.drawRect(left, top, right, bottom, selectedPaint);
                }
            }
        }

        // 绘制水平方向的网格线
        for (int i = 0; i <= mRows; i++) {
            float startX = 0;
            float endX = getWidth();
            float startY = i * cellHeight;
            canvas.drawLine(startX, startY, endX, startY, gridPaint);
        }

        // 绘制垂直方向的网格线
        for (int j = 0; j <= mCols; j++) {
            float startY = 0;
            float endY = getHeight();
            float startX = j * cellWidth;
            canvas.drawLine(startX, startY, startX, endY, gridPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are cut to ints and the quotient truncated toward zero, so with 50 px cells
        // y = 149 lands in row 2 and y = -10 in row 0.
        int x = (int) event.getX();
        int y = (int) event.getY();

        // 计算touch事件所在的行和列
        int row = (int) (y / cellHeight);
        int col = (int) (x / cellWidth);

        // 确保索引在有效范围内
        if (row >= 0 && row < mRows && col >= 0 && col < mCols) {
            if(event.getAction() == MotionEvent.ACTION_MOVE){
                if(row != lastRow || col != lastCol) {
                    setValueSafely(row, col, enable);
                    lastRow = row;
                    lastCol = col;
                    invalidate(); // 重绘视图
                }
            }else if(event.getAction() == MotionEvent.ACTION_DOWN){
                // Stops the enclosing scroll view from taking the drag; ACTION_UP turns it back
                // on.
                if(scrollView != null){
                    scrollView.setScrollable(false);
                }

                setValueSafely(row, col, !getValueSafely(row, col));
                enable = getValueSafely(row, col);
                lastRow = row;
                lastCol = col;
                invalidate(); // 重绘视图
            }
        }

        // Handled outside the range check so scrolling is restored and the area re-encoded even
        // when the finger lifts outside the grid.
        if(event.getAction() == MotionEvent.ACTION_UP){
            if(scrollView != null) {
                scrollView.setScrollable(true);
            }

            refreshAreaData();
        }
        return true; // 消费触摸事件
    }

    // 安全地设置mSelectedCells数组中的值
    private void setValueSafely(int row, int col, boolean value) {
        // Out-of-range indexes, such as from a setDefaultArea value with more binary digits than
        // mRows, are printed and ignored.
        if (mSelectedCells == null) {
            return; // 如果mSelectedCells未初始化，直接返回
        }

        // 检查行和列是否在有效范围内
        if (row >= 0 && row < mSelectedCells.length && col >= 0 && col < mSelectedCells[row].length) {
            mSelectedCells[row][col] = value;
        } else {
            // 下标越界，输出日志
            System.out.println("下标越界: (" + row + ", " + col + ")");
        }
    }

    // 安全地从mSelectedCells数组中获取值
    private boolean getValueSafely(int row, int col) {
        if (mSelectedCells == null) {
            return false; // 如果mSelectedCells未初始化，返回默认值false
        }

        // 检查行和列是否在有效范围内
        if (row >= 0 && row < mSelectedCells.length && col >= 0 && col < mSelectedCells[row].length) {
            return mSelectedCells[row][col];
        } else {
            // 下标越界，输出日志
            System.out.println("下标越界: (" + row + ", " + col + ")");
            return false; // 返回默认值false
        }
    }

    /**
     * Left-pads with zeros to at least length digits, e.g. 5 with length 9 gives 000000101; longer
     * strings are kept whole.
     */
    private static String getBinary(int number, int length) {
        StringBuilder binaryString = new StringBuilder(Integer.toBinaryString(number));
        while (binaryString.length() < length) {
            binaryString.insert(0, "0");
        }
        return binaryString.toString();
    }

    /**
     * Reads from the right, giving the last character weight 1 and each earlier one double; any
     * character but '1' counts as 0, and the cast keeps the low 32 bits.
     */
    public static int binaryToDecimal(String binary) {
        long decimal = 0;

        int len = binary.length();
        for (int i = 0; i < len; i++) {
            char bit = binary.charAt(len - 1 - i);
            if (bit == '1') {
                decimal += (1L << i); // 使用位移操作符
            }
        }
        return (int) decimal;
    }
}
