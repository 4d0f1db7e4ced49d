/*
 * Reformats the bank card number field into groups of four characters separated by single spaces
 * as the user types. beforeTextChanged records the old length and space count and empties the
 * buffer. onTextChanged copies the new text into the buffer and decides whether a reformat is due.
 * afterTextChanged strips the spaces, reinserts them, writes the result back and moves the cursor
 * past any newly added spaces. The callbacks share their state through the fields, so they rely on
 * TextWatcher calling them in that order for each edit.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

class BankCardNumberWatcher implements TextWatcher {
    final AddBankCardActivity activity;

    int previousLength;
    int currentLength;
    /**
     * True from onTextChanged until the end of afterTextChanged when a reformat is due.
     */
    boolean reformatting;
    int cursorPosition; // 为插入前的光标位置
    private char[] chars;//变化的字符数组
    private StringBuffer digits; // 字符缓存
    int previousSpaceCount; //插入之前的空字符个数

    BankCardNumberWatcher(AddBankCardActivity activity) {
        this.activity = activity;
        previousLength = 0;
        currentLength = 0;
        reformatting = false;
        cursorPosition = 0;
        digits = new StringBuffer();
        previousSpaceCount = 0;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        currentLength = s.length();
        digits.append(s.toString());
        // 长度发生变化且大于3时才需要重新格式化
        if (currentLength != previousLength && currentLength > 3 && !reformatting) {
            reformatting = true;
        } else {
            reformatting = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousLength = s.length();
        // Emptying the buffer here means the append in onTextChanged leaves exactly the new text
        // in it.
        if (digits.length() > 0) {
            digits.delete(0, digits.length());
        }
        previousSpaceCount = 0;
        // The space count before the edit is later compared with the count after reformatting to
        // decide how far the cursor must move.
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                previousSpaceCount++;
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (reformatting) {
            //记录格式化前的光标位置
            cursorPosition = activity.ocrCardNumberInput.getSelectionEnd();
            //把所有的空字符都去掉
            int j = 0;
            // The index advances only when nothing was removed, because deleteCharAt shifts the
            // following characters left.
            while (j < digits.length()) {
                if (digits.charAt(j) == ' ') {
                    digits.deleteCharAt(j);
                } else {
                    j++;
                }
            }
            int spaceCount = 0;
            // Positions 4, 9, 14 and so on get a space, and the loop bound grows as spaces are
            // inserted. For example, "12345678" becomes "1234 5678" with spaceCount 1, and
            // "123456789" becomes "1234 5678 9" with spaceCount 2.
            for (int a = 0; a < digits.length(); a++) {
                if (a % 5 == 4) {
                    digits.insert(a, ' ');
                    spaceCount++;
                }
            }
            //如果插入新的空字符，则需要光标的位置增加所插的数目
            if (spaceCount > previousSpaceCount) {
                // For example, typing "5" after "1234" leaves the cursor at 5 with no spaces
                // before the edit. One space now exists, so the cursor moves to 6, just after the
                // new digit in "1234 5".
                cursorPosition = cursorPosition + spaceCount - previousSpaceCount;
            }

            chars = new char[digits.length()];
            digits.getChars(0, digits.length(), chars, 0);
            String str = digits.toString();
            // The position is clamped to the new text, since Selection.setSelection needs an index
            // within it.
            if (cursorPosition > str.length()) {
                cursorPosition = str.length();
            } else if (cursorPosition < 0) {
                cursorPosition = 0;
            }

            // setText runs this watcher again. Because reformatting is still true here, the nested
            // onTextChanged clears it and the nested afterTextChanged does nothing, which keeps
            // the reformat from repeating.
            activity.ocrCardNumberInput.setText(str);
            Editable editable = activity.ocrCardNumberInput.getText();
            Selection.setSelection(editable, cursorPosition);
            reformatting = false;
        }
    }
}
