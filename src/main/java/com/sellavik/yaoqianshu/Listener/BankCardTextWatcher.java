/*
 * Reformats an EditText's text as it changes, grouping characters into three, then four, then the
 * rest, with single spaces, and moves the cursor to follow the edit. For example, "12345678"
 * becomes "123 4567 8".
 */
package com.sellavik.yaoqianshu.Listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class BankCardTextWatcher implements TextWatcher {
    private EditText editText;
    public BankCardTextWatcher(EditText editText) {
        this.editText =editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0){
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // Spaces at input positions 3 and 8 are separators already in place and are kept; any
            // other space is dropped.
            if (i != 3 && i != 8 && s.charAt(i) == ' '){
                continue;
            } else{
                sb.append(s.charAt(i));
                if((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' '){
                    sb.insert(sb.length()-1, ' ');
                }
            }
        }
        // It rewrites only when the text differs. setText fires this watcher again, and that
        // second pass finds the text already formatted, which ends the loop.
        if (!sb.toString().equals(s.toString())){
            // start + 1 sits just past one typed character. It steps past a space inserted there,
            // or back after a deletion.
            int index = start + 1;
            if (start < sb.length() && sb.charAt(start) == ' '){
                if (before == 0){
                    index++;
                }else {
                    index--;
                }
            }else{
                if (before == 1){
                    index--;
                }
            }
            editText.setText(sb.toString());
            //定位光标
            editText.setSelection(Math.min(index, sb.length()));
        }
    }
    @Override
    public void afterTextChanged(Editable s) {

    }
}
