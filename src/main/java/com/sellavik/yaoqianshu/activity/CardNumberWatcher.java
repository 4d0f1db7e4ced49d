/*
 * Reformats the card number field into groups of four digits as the user types. beforeTextChanged
 * records the old length and space count and clears the buffer. onTextChanged copies the new text
 * into the buffer and decides whether formatting is due. afterTextChanged strips all spaces,
 * regroups the digits, moves the cursor past any added spaces and writes the result back.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

/**
 * 实时监听银行卡文本输入，并自动补充修改空格
 */
class CardNumberWatcher implements TextWatcher {
	final AddBankCardActivity activity;
	int lastLength;
	int currentLength;
	boolean formatPending;
	int cursorPosition;
	private StringBuffer textBuffer;
	private char[] charBuffer;
	int spaceCount;

	CardNumberWatcher(AddBankCardActivity activity) {
		this.activity = activity;
		lastLength = 0;
		currentLength = 0;
		formatPending = false;
		cursorPosition = 0;
		textBuffer = new StringBuffer();
		spaceCount = 0;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		currentLength = s.length();
		textBuffer.append(s.toString());
		// 格式化期间由 setText 触发的回调不再重复格式化
		formatPending = currentLength != lastLength && currentLength > 3 && !formatPending;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		lastLength = s.length();
		if (textBuffer.length() > 0) {
			textBuffer.delete(0, textBuffer.length());
		}

		spaceCount = 0;
		for (int i = 0; i < s.length(); i++) {
			// 32 is the space character, the same one afterTextChanged strips and inserts.
			if (s.charAt(i) == 32) {
				spaceCount++;
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (formatPending) {
			String text;
			cursorPosition = activity.cardNumberInput.getSelectionEnd();

			for (int i = 0; i < textBuffer.length();) {
				if (textBuffer.charAt(i) == ' ') {
					textBuffer.deleteCharAt(i);
				} else {
					i++;
				}
			}

			int currentSpaceCount = 0;
			for (int i = 0; i < textBuffer.length(); i++) {
				// The length is read again after each insert, so every fifth slot becomes a space:
				// 123456789 becomes 1234 5678 9, and four or fewer digits get none.
				if (i % 5 == 4) {
					textBuffer.insert(i, ' ');
					currentSpaceCount += 1;
				}
			}

			// Typing a fifth digit after 1234 adds a space where there was none, so a cursor at 5
			// moves to 6, just after 1234 5.
			if (currentSpaceCount > spaceCount) {
				cursorPosition += currentSpaceCount - spaceCount;
			}

			charBuffer = new char[textBuffer.length()];
			textBuffer.getChars(0, textBuffer.length(), charBuffer, 0);
			text = textBuffer.toString();
			if (cursorPosition > text.length()) {
				cursorPosition = text.length();
			} else if (cursorPosition < 0) {
				cursorPosition = 0;
			}

			activity.cardNumberInput.setText(text);
			Selection.setSelection(activity.cardNumberInput.getText(),
					cursorPosition);

			formatPending = false;
		}
	}
}
