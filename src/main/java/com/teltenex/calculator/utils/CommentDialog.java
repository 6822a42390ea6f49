/*
 * Shows a prompt asking the user to comment, with its layout chosen by the mode passed to the
 * constructor. onCreate inflates that layout, sizes the window and wires the two buttons to this
 * dialog, and onClick forwards each press to the CommentDialogListener before closing the dialog.
 */
package com.teltenex.calculator.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.teltenex.ia.R;

/**
 * 提示用户评论的弹出框
 */
public class CommentDialog extends Dialog implements View.OnClickListener {

    private CommentDialogListener listener;
    private Context context;
    /**
     * Zero selects the full layout; any other value selects the brief one.
     */
    int briefMode = 0;

    public CommentDialog(Context context,
                         int themeResId, CommentDialogListener listener,int mode) {
        super(context,themeResId);
        this.context = context;
        this.listener = listener;
        briefMode = mode;
    }

    public interface CommentDialogListener {
        public void onPositive();
        public void onNegative();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupViews();
    }

    private void setupViews(){
        View contentView = null;
        if(briefMode == 0){
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_comment,null);
        }
        else{
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_comment_brief,null);
        }
        setContentView(contentView);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 80% of the screen width in pixels, truncated: a 1080-pixel screen gives
            // 864.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(params);
        }

        // Back-key cancel is off, so only the two buttons close the dialog.
        setCancelable(false);

        View positive = contentView.findViewById(R.id.comment_dialog_positive);
        View negative = contentView.findViewById(R.id.comment_dialog_negative);

        positive.setOnClickListener(this);
        negative.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is called before dismiss, and a null listener makes a press throw.
        switch (v.getId()){
            case R.id.comment_dialog_positive:
                listener.onPositive();
                dismiss();
                break;
            case R.id.comment_dialog_negative:
                listener.onNegative();
                dismiss();
                break;
        }
    }

    @Override
    public void create() {
        super.create();
    }
}
