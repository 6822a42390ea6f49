/*
 * Corrects one numeric EditText after each edit, fixing a leading dot, runs of leading zeros,
 * extra dots and excess length, then tells an OnRefreshListener so the UI can update. The watcher
 * detaches before rewriting the field, so its own setText calls do not re-enter it, and is
 * attached again only through a runnable posted to the field.
 */
package com.teltenex.calculator.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.teltenex.calculator.viewmodel.OnRefreshListener;
import com.teltenex.ia.R;

/**
 * 开头0的自动校正
 */
public class LeadingZeroTrimWatcher implements TextWatcher {

    private EditText editText;// 输入框
    private int maxLength = 0;// 限制长度
    private Context context;// 上下文，用于显示提示框
    private OnRefreshListener listener;// 刷新UI的接口

    public LeadingZeroTrimWatcher(Context context,// 上下文
                                  EditText editText,// 输入框
                                  int maxLength,    // 限制输入各类值
                                  OnRefreshListener listener) {// 刷新UI的接口回调
        super();
        this.context = context;
        this.editText = editText;
        this.maxLength = maxLength;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        editText.removeTextChangedListener(this);
        int origLen = editable.length();
        int cursorPos = Selection.getSelectionEnd(editable);
        String text = editable.toString();
        if (!TextUtils.isEmpty(text) && text.charAt(0) == '.') {
            text = "0" + text;
            origLen++;
            cursorPos ++;
        }
        // Drops one leading zero per pass while the text starts with two: "007" becomes "07",
        // "000.5" becomes "0.5", and "00" becomes "0"; origLen and the cursor shrink by one per
        // zero dropped.
        while (!TextUtils.isEmpty(text)
                && text.length() > 1
                && text.charAt(0) == '0' && text.charAt(1) == '0') {
            if(text.length() > 2){
                text = text.substring(1, text.length());
            } else {
                text = "0";
            }
            origLen --;
            // A zero dropped after the cursor leaves it where it is.
            if (cursorPos > 0) {
                cursorPos --;
            }
        }
        // More than one dot keeps the text up to the first dot, so "0.1." becomes "0.", and the
        // cursor is clamped to that length.
        if (!TextUtils.isEmpty(text) && text.indexOf(".") != text.lastIndexOf(".")) {
            String trimmed = text.substring(0, text.indexOf(".") + 1);
            editText.setText(trimmed);
            int trimmedLen = trimmed.length();
            if (cursorPos > trimmedLen) {
                cursorPos = trimmedLen;
            }
            Toast.makeText(context, context.getString(R.string.individual_check), Toast.LENGTH_SHORT).show();
        } else if (origLen > maxLength) {
            String trimmed = text.substring(0, maxLength);
            editText.setText(trimmed);
            int trimmedLen = trimmed.length();
            if (cursorPos > trimmedLen) {
                cursorPos = trimmedLen;
            }
            Toast.makeText(context, context.getString(R.string.individual_check_one) + maxLength + context.getString(R.string.individual_check_two), Toast.LENGTH_SHORT).show();
        } else {
            editText.setText(text.substring(0, text.length()));
        }
        Selection.setSelection(editText.getText(), cursorPos);
        // onRefresh runs only after the field holds its corrected text and cursor.
        listener.onRefresh();
        // Until the posted runnable runs on the field's queue, further edits go uncorrected.
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.addTextChangedListener(LeadingZeroTrimWatcher.this);
            }
        });
    }
}
