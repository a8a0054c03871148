/*
 * Builds a TextView's text by concatenating string pieces in order, giving selected pieces a click
 * handler and a link colour. Pieces are chosen by their array index as keys in the span map. The
 * two wrapper methods append a space to each piece, then pass an empty colour string so that the
 * colour comes from a colour resource id.
 */
package com.hs.smart.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.Map;

public class LinkTextViewUtils {
    public static void linkText(TextView textView, int[] result, Map<Integer, ClickableSpan> spanMap, int color) {
        Context context = textView.getContext();
        String[] strings = new String[result.length];
        int index = 0;
        for (int resource : result) {
            strings[index] = context.getString(resource) + " ";
            index++;
        }
        // The int passed in as `color` goes through as a colour resource id, not a packed colour
        // value, because the colour string is empty.
        linkText(textView, strings, "", spanMap, color);
    }

    public static void linkTextV2(TextView textView, String[] textArray, Map<Integer, ClickableSpan> spanMap, int linkColorId) {
        String[] strings = new String[textArray.length];
        int index = 0;
        for (String str : textArray) {
            strings[index] = str + " ";
            index++;
        }
        linkText(textView, strings, "", spanMap, linkColorId);
    }

    public static void linkText(TextView textView, String[] text, String linkTextColor, Map<Integer, ClickableSpan> spanMap, int linkColorId) {
        if (textView == null || text == null) {
            return;
        }
        int color;
        if (TextUtils.isEmpty(linkTextColor)) {
            // An empty string selects the resource id path. A non-empty string must be parseable
            // by Color.parseColor, which throws IllegalArgumentException otherwise.
            color = textView.getContext().getResources().getColor(linkColorId);
        } else {
            color = Color.parseColor(linkTextColor);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // mark holds the start offset of the piece being appended. For pieces "Agree " and "Terms
        // " with a span under key 1, both spans cover offsets 6 to 12.
        int mark = 0;
        for (int i = 0, textLength = text.length; i < textLength; i++) {
            String result = text[i];
            builder.append(result);
            if (spanMap != null && spanMap.get(i) != null) {
                builder.setSpan(spanMap.get(i), mark, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(color), mark, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mark = builder.length();
        }
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
    }

}
