/*
 * Reformats the card number field on each edit. beforeTextChanged clears the shared buffer and
 * counts the old spaces. onTextChanged copies the new text into the buffer and decides whether to
 * format. afterTextChanged strips the spaces, regroups the digits, writes the text back and moves
 * the cursor by the number of spaces added. The fields carry state between these three calls of
 * one edit, and the watcher writes to activity.cardNumberInput, so it serves that one field.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

/**
 * Formats card number input into groups of four digits separated by spaces, and keeps the cursor
 * after the digit just typed.
 */
class BindBankCardNumberWatcher implements TextWatcher {
	final BindBankActivity activity;
	/**
	 * The text length before the edit, compared with currentLength to tell whether the length
	 * changed.
	 */
	int lastLength;
	int currentLength;
	boolean formatting ;
	private char[] chars;
	int cursorPos ;
	/**
	 * The number of spaces in the text before the edit, compared with the spaces inserted after
	 * formatting.
	 */
	int spaceCount;
	private StringBuffer buffer;

	BindBankCardNumberWatcher(BindBankActivity activity) {
		this.activity = activity;
		lastLength = 0;
		currentLength = 0;
		formatting  = false;
		cursorPos = 0;
		buffer = new StringBuffer();
		spaceCount = 0;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		currentLength = s.length();
		buffer.append(s.toString());
		// The flag is cleared when it is already set, so the setText in afterTextChanged, which
		// fires this watcher again, does not format twice. Text of four characters or fewer is
		// left alone.
		if (currentLength != lastLength && currentLength > 3
				&& !formatting)
			formatting  = true;
		else
			formatting  = false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
		lastLength = s.length();

		// Runs first on each edit: it empties the buffer and counts the spaces in the old text.
		if (buffer.length() > 0) {
			buffer.delete(0, buffer.length());
		}
		spaceCount = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == ' ') {
				spaceCount++;
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (formatting) {
			int curLength = 0;
			// setText below resets the selection, so the cursor position is saved first.
			cursorPos = activity.cardNumberInput.getSelectionEnd();
			for (int i = 0; i < buffer.length(); i++) {
				if (buffer.charAt(i) == ' ') {
					// The i-- makes the character that shifts into slot i get checked too.
					buffer.deleteCharAt(i--);
				}
			}
			// insert a space after every group of four digits
			for (int i = 0; i < buffer.length(); i++) {
				// "123456789" becomes "1234 5678 9".
				if (i % 5 == 4) {
					buffer.insert(i, ' ');
					// curLength counts the spaces inserted, not a length.
					curLength++;
				}
			}
			if (curLength > spaceCount) {
				// Typing a fifth digit into "1234" gives "1234 5", one space against zero before,
				// so the cursor moves from 5 to 6.
				cursorPos = cursorPos + curLength - spaceCount;
			}

			chars = new char[buffer.length()];
			buffer.getChars(0, buffer.length(), chars, 0);
			String formatString = buffer.toString();
			// Clamping keeps setSelection inside the new text.
			if (cursorPos > formatString.length()) {
				cursorPos = formatString.length();
			} else if (cursorPos < 0) {
				cursorPos = 0;
			}

			activity.cardNumberInput.setText(formatString);
			Selection.setSelection(activity.cardNumberInput.getText(), cursorPos);
			formatting  = false;
		}

	}

}
