/*
 * Rewrites the EditText's content after every edit in two passes. The first pass strips
 * separators, drops characters that aren't allowed and cuts the text at maxLength, counting how
 * many kept characters were in front of the cursor. The second pass rebuilds the text, puts the
 * separator between groups and finds where that many characters end. The result is written back
 * only when it differs from the current text, and a flag makes the watcher ignore its own change.
 * The cursor is then put back at that point.
 */
package com.hs.smart.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups what is typed into blocks of spaceInterval characters split by separator, e.g. "12345678"
 * with 4 and " " reads "1234 5678", and keeps at most maxLength characters besides the separators.
 * Without allowLetters only digits stay, ungrouped (a device number is handed on as typed). The
 * cursor keeps its place among the characters.
 */
public class NumSpaceTextWatcher implements TextWatcher {

    private final EditText mEditText;
    private final int mSpaceInterval;
    private final int mMaxLength;
    private final String mSeparator;
    private final boolean mAllowLetters;
    /**
     * Set while this watcher replaces the text, because s.replace calls afterTextChanged again;
     * that nested call returns at once.
     */
    private boolean mFormatting = false;

    public NumSpaceTextWatcher(EditText editText, int spaceInterval, int maxLength, String separator, boolean allowLetters) {
        mEditText = editText;
        mSpaceInterval = spaceInterval;
        mMaxLength = maxLength;
        mSeparator = separator;
        mAllowLetters = allowLetters;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting) {
            return;
        }
        String text = s.toString();
        int cursor = mEditText.getSelectionEnd();
        // Characters (separators left out) in front of the cursor, so it can be put back.
        int charsBeforeCursor = 0;
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // A separator is skipped whole, so a three-character separator moves i past all three
            // characters and never counts toward the cursor.
            if (text.startsWith(mSeparator, i)) {
                i += mSeparator.length() - 1;
                continue;
            }
            char c = text.charAt(i);
            // Characters past maxLength are dropped wherever they stand and don't count toward the
            // cursor, so typing at a full field changes nothing.
            if ((mAllowLetters || Character.isDigit(c)) && raw.length() < mMaxLength) {
                raw.append(c);
                if (i < cursor) {
                    charsBeforeCursor++;
                }
            }
        }
        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < raw.length(); i++) {
            // With allowLetters, spaceInterval must be above zero because it is used as the
            // modulus.
            if (mAllowLetters && i > 0 && i % mSpaceInterval == 0) {
                formatted.append(mSeparator);
            }
            formatted.append(raw.charAt(i));
            // newCursor ends right after the last character that stood before the cursor and ahead
            // of any separator after it: raw "12345" with interval 4 gives "1234 5", and four
            // characters before the cursor put it at 4, in front of the space.
            if (i < charsBeforeCursor) {
                newCursor = formatted.length();
            }
        }
        if (!formatted.toString().equals(text)) {
            mFormatting = true;
            s.replace(0, s.length(), formatted);
            mFormatting = false;
            // Math.min keeps the index inside the text the field holds after the replace.
            mEditText.setSelection(Math.min(newCursor, mEditText.getText().length()));
        }
    }
}
