/*
 * Caps an EditText at maxLength characters as a TextWatcher. afterTextChanged cuts longer text
 * back to its first maxLength characters, keeps the cursor inside the new text and shows a toast.
 * An optional counter view shows used/max.
 */
package com.teltenex.calculator.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class TextLengthLimiter implements TextWatcher {
    private int maxLength;
    private Context context;
    private EditText editText;
    private TextView counterView;

    public TextLengthLimiter(Context context, EditText editText, int maxLength,
                             TextView counterView) {
        this.context = context;
        this.editText = editText;
        this.maxLength = maxLength;
        this.counterView = counterView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int number = s.length();
        if (number > maxLength) {
            // The cursor is read before setText, which replaces both the text and its selection.
            int selEndIndex = Selection.getSelectionEnd(s);
            String str = s.toString();
            //截取新字符串
            String newStr = str.substring(0, maxLength);
            // If this watcher is attached to editText, setText fires it again; the text then fits,
            // so that pass only sets the counter.
            editText.setText(newStr);

            int newLen = newStr.length();
            //光标超出新文本时移到末尾
            if (selEndIndex > newLen) {
                selEndIndex = newLen;
            }
            Selection.setSelection(editText.getText(), selEndIndex);
            Toast.makeText(context, "文字数不能超过  " + maxLength, Toast.LENGTH_SHORT).show();

            if (counterView!= null) {
                // After truncation the counter always shows the full limit, such as 10/10.
                String count = maxLength + "/" + maxLength;
                counterView.setText(count);
            }
        } else {
            if (counterView != null) {
                String count = number + "/" + maxLength;
                counterView.setText(count);
            }
        }

    }
}
