/*
 * Shows a download prompt that neither the back key nor an outside touch can close, with the
 * message split into lines at each plus sign. onCreate builds the view and wires the update and
 * cancel buttons, and onClick reports which one was pressed to the DownloadDialogListener and then
 * dismisses the dialog.
 */
package com.teltenex.calculator.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.teltenex.ia.R;

/**
 * 提示下载和取消的弹出框
 */
public class DownloadDialog extends Dialog implements View.OnClickListener {

    private DownloadDialogListener listener;
    private Context context;
    private String message;

    public DownloadDialog(Context context,
                          int themeResId,
                          String message,
                          DownloadDialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        this.message = message;
    }

    public interface DownloadDialogListener {
        public void onUpdate();

        public void onCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupViews();
    }

    private void setupViews() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
        // Android requires window features to be requested before content is set; calling this
        // after setContentView throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 85% of the screen width, truncated: a 1080-pixel screen gives 918.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
            window.setAttributes(params);
        }

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        View positive = contentView.findViewById(R.id.update_bt);
        View negative = contentView.findViewById(R.id.cancel);

        positive.setOnClickListener(this);
        negative.setOnClickListener(this);

        TextView msgView = contentView.findViewById(R.id.dialog_msg);
        // Each plus sign becomes a line break, so "a+b" shows as two lines; a null message throws
        // here.
        msgView.setText(message.replace("+", "\n"));
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, and a null listener makes a press throw.
        switch (v.getId()) {
            case R.id.update_bt:
                listener.onUpdate();
                dismiss();
                break;
            case R.id.cancel:
                listener.onCancel();
                dismiss();
                break;
        }
    }
}
