/*
 * Turns an inclusive integer range into wheel rows. getItemText formats the number at an index,
 * and getItem wraps that text in a new styled TextView. Every view made is kept in a list until
 * clearViews. Style setters only affect rows created afterwards.
 */
package com.xc.sv360.devicesetting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Items of a WheelView: the numbers from min to max, written with the given format (for example
 * "%02d") followed by the label. It makes the row views the wheel shows and keeps them, so the
 * caller can restyle the rows around the selected one.
 */
public class NumericWheelAdapter {
    private final Context context;
    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label = "";
    private int textColor = Color.BLACK;
    private int textSize = 18;
    private int position;
    private final ArrayList<View> textViews = new ArrayList<>();

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public int getItemsCount() {
        // Both ends count: minValue 0 and maxValue 59 give 60 items.
        return maxValue - minValue + 1;
    }

    /** The text of the item at index, or null outside the range. */
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        // Locale.US keeps ASCII digits whatever the device language. With minValue 1, format
        // "%02d" and label "h", index 5 gives "06h".
        String text = format != null ? String.format(Locale.US, format, value) : Integer.toString(value);
        return text + label;
    }

    /** A row view for the item at index (empty outside the range). */
    public View getItem(int index, ViewGroup parent) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(textColor);
        // The size is taken in sp, the unit TextView.setTextSize uses by default.
        textView.setTextSize(textSize);
        CharSequence text = getItemText(index);
        textView.setText(text == null ? "" : text);
        // Each call adds one more view, so the list grows with every row made until clearViews
        // empties it.
        textViews.add(textView);
        return textView;
    }

    /** Forgets the row views before the wheel makes a new set. */
    public void clearViews() {
        textViews.clear();
    }

    public ArrayList<View> getTextViews() {
        return textViews;
    }

    public void setLabel(String label) {
        // Without this, a null label would be appended as the text null.
        this.label = label == null ? "" : label;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** The index of the selected item. */
    public void setPosition(int position) {
        this.position = position;
    }
}
