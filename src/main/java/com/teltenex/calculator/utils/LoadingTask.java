/*
 * Runs doInBackground on a new thread and hands its result back through a Handler to
 * onPostExecute, with a progress dialog shown in between. Callers configure the dialog with the
 * chainable setters, then call execute, which stores the arguments, shows the dialog and starts a
 * worker that sends a what-1 message carrying the result.
 */
package com.teltenex.calculator.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.teltenex.ia.R;

public abstract class LoadingTask<Params, Progress, Result> {

    private Context context;
    private ProgressDialog progressDialog;
    private boolean showProgress = true;// 显示进度

    public LoadingTask(Context context) {
        progressDialog = new ProgressDialog(context, R.style.dialog_black);
        this.context = context;
    }

    public LoadingTask<Params, Progress, Result> setIndeterminate(boolean indeterminate) {
        progressDialog.setIndeterminate(indeterminate);
        return this;
    }

    public LoadingTask<Params, Progress, Result> setShowProgress(boolean show) {
        showProgress = show;
        return this;
    }

    /**
     * Controls back-key cancel and touch-outside cancel together.
     */
    public LoadingTask<Params, Progress, Result> setCancelable(Boolean canCancel) {
        progressDialog.setCancelable(canCancel);
        progressDialog.setCanceledOnTouchOutside(canCancel);
        return this;
    }

    /**
     * 进度对话框的显示
     */
    protected void showProgressDialog() {
        if (showProgress) {
            try {
                // The dialog is shown only for an Activity context; a BadTokenException, thrown
                // when that activity's window can no longer host it, is printed and ignored.
                if (context instanceof Activity) {
                    progressDialog.show();
                }
            }catch (WindowManager.BadTokenException exception){
                exception.printStackTrace();
            }
        }
    }

    /**
     * 进度对话框的消失
     */
    protected void onPostExecute(Result result) {
        // A subclass override that does not call this leaves the dialog showing.
        if (showProgress && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A progress update also dismisses the dialog; it would arrive as a what-2 message whose
     * object is the Progress array.
     */
    protected void onProgressUpdate(Progress... values) {
        if (showProgress && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected abstract Result doInBackground(Params... params);

    public void execute(Params... values) {
        params = values;
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // doInBackground runs off the UI thread, so it must not touch views.
                Result result = doInBackground(params);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }).start();
    }

    Params[] params;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the task, so the task
     * must be created on a looper thread, normally the UI thread, for onPostExecute to run there.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    onPostExecute((Result) msg.obj);
                    break;
                case 2:
                    onProgressUpdate((Progress[]) msg.obj);
                    break;
            }
        }
    };
}
