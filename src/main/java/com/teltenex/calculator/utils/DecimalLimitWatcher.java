/*
 * Corrects a numeric EditText after each edit: a leading dot gets a zero in front, a second dot
 * cuts the text back to the first one, and text over maxLength is cut to maxLength, each cut with
 * a toast. The watcher detaches, rewrites the field, restores the cursor and reattaches.
 */
package com.teltenex.calculator.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.teltenex.ia.R;

/**
 * 带小数点的校正
 */
public class DecimalLimitWatcher implements TextWatcher {

    private EditText editText;// 输入框
    private int maxLength = 0;// 限制长度
    private Context context;// 上下文，用于显示提示框

    public DecimalLimitWatcher(Context context,// 上下文
                               EditText editText,// 输入框
                               int maxLength)    // 限制输入各类值
    {
        super();
        this.context = context;
        this.editText = editText;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Detaching first keeps the setText calls below from calling this method again for its own
        // changes.
        editText.removeTextChangedListener(this);
        int origLen = editable.length();
        int cursorPos = Selection.getSelectionEnd(editable);
        String text = editable.toString();
        if (!TextUtils.isEmpty(text) && text.charAt(0) == '.') {
            text = "0" + text;
            origLen++;
            cursorPos++;
        }
        // Two dots keep everything up to the first: "1.2." becomes "1.", with the cursor pulled
        // back inside the new text.
        if (!TextUtils.isEmpty(text) && text.indexOf(".") != text.lastIndexOf(".")) {
            String trimmed = text.substring(0, text.indexOf(".") + 1);
            editText.setText(trimmed);
            int trimmedLength = trimmed.length();
            if (cursorPos > trimmedLength) {
                cursorPos = trimmedLength;
            }
            Toast.makeText(context, context.getString(R.string.individual_check), Toast.LENGTH_SHORT).show();
        } else if (origLen > maxLength) {
            String trimmed = text.substring(0, maxLength);
            editText.setText(trimmed);
            int trimmedLength = trimmed.length();
            if (cursorPos > trimmedLength) {
                cursorPos = trimmedLength;
            }
            Toast.makeText(context, context.getString(R.string.individual_check_one) + maxLength + context.getString(R.string.individual_check_two), Toast.LENGTH_SHORT).show();
        } else {
            // The field is rewritten even when nothing was cut, which is how an added leading zero
            // reaches it.
            editText.setText(text.substring(0, text.length()));
        }
        Selection.setSelection(editText.getText(), cursorPos);
        editText.addTextChangedListener(this);
    }
}
