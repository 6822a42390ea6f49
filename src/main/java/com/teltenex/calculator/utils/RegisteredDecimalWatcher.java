/*
 * Corrects numeric EditTexts like a leading-zero filter, but keeps every registered field's
 * watcher in one static map so each correction can detach all of them at once. Fields are hooked
 * up with register, which both attaches and records the watcher; afterTextChanged detaches every
 * recorded watcher, cleans and rewrites its own field, calls the refresh listener and posts
 * restoreAll to attach them all again. unregister takes a field out of the map.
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

import java.util.HashMap;
import java.util.Map;

/**
 * 带小数点的自动校正
 */
public class RegisteredDecimalWatcher implements TextWatcher {

    /**
     * Shared by all instances and keyed by field, so one field maps to one watcher; a later
     * register for the same field replaces the entry.
     */
    private static HashMap<EditText, TextWatcher> watchers = new HashMap<>();
    private EditText editText;// 输入框
    private int maxLength = 0;// 限制长度
    private Context context;// 上下文，用于显示提示框
    private OnRefreshListener listener;// 刷新UI的接口

    public static void register(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        watchers.put(editText, watcher);
    }

    /**
     * Detaches and forgets the field of a screen that is destroyed, so the map does not keep it and
     * its activity.
     */
    public static void unregister(EditText editText) {
        editText.removeTextChangedListener(watchers.remove(editText));
    }

    public static void restoreAll() {
        if (watchers != null) {
            for (Map.Entry<EditText, TextWatcher> entry : watchers.entrySet()) {
                EditText key = entry.getKey();
                TextWatcher value = entry.getValue();
                key.addTextChangedListener(value);
            }
        }
    }

    /**
     * Detaches every recorded watcher on every field, not just this one, so no field's watcher
     * runs while this correction sets text.
     */
    private void unregisterAll() {
        if (watchers != null) {
            for (Map.Entry<EditText, TextWatcher> entry : watchers.entrySet()) {
                EditText key = entry.getKey();
                TextWatcher value = entry.getValue();
                key.removeTextChangedListener(value);
            }
        }
    }

    public RegisteredDecimalWatcher(Context context,// 上下文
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
        unregisterAll();
        int origLen = editable.length();
        int cursorPos = Selection.getSelectionEnd(editable);
        String text = editable.toString();
        // A leading dot gets a zero: ".5" becomes "0.5", with length and cursor moved by one.
        if (!TextUtils.isEmpty(text) && text.charAt(0) == '.') {
            text = "0" + text;
            origLen++;
            cursorPos ++;
        }
        // Drops one leading zero per pass while the text starts with two zeros: "0009" becomes
        // "09", and origLen and the cursor fall by one per zero.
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
        // With two or more dots the text is cut just after the first: "12.3.4" becomes "12.".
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
        listener.onRefresh();
        // restoreAll reattaches watchers only for fields still in the map; a field unregistered in
        // the meantime stays detached.
        editText.post(new Runnable() {
            @Override
            public void run() {
                restoreAll();
            }
        });
    }
}
