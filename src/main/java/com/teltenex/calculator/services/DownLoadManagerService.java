/*
 * Downloads an apk on request. The receiver registered in onCreate reads the URL and optional
 * position from a request broadcast and starts a new thread per request to run download. download
 * names the file from the URL, removes any earlier copy and streams the response into the apk
 * folder while broadcasting whole-percent progress. It then either broadcasts completion and calls
 * installApk, or on any exception deletes the partial file and broadcasts failure. Every reply
 * copies one template intent that holds only the position, so all replies for a request carry the
 * same position.
 */
package com.teltenex.calculator.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.IBinder;

import com.teltenex.calculator.utils.SystemUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载服务: downloads the apk that a "DouDouDownloadUrl" broadcast asks for into the folder of
 * SystemUtil.deleteApk, reports its progress, its end or its failure by broadcast with the request's
 * "position" (when it has one), and hands the file to SystemUtil.installApk.
 */
public class DownLoadManagerService extends Service {

    /**
     * onReceive runs on the main thread, so the network work moves to a thread of its own; two
     * requests therefore download side by side.
     */
    private BroadcastReceiver downloadUrlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String url = intent.getStringExtra("downloadUrl");
            final Intent reply = new Intent();
            // The position is copied only when present, so a request without one gets replies
            // without one rather than a default 0.
            if (intent.hasExtra("position")) {
                reply.putExtra("position", intent.getIntExtra("position", 0));
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    download(url, reply);
                }
            }).start();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(downloadUrlReceiver, new IntentFilter("DouDouDownloadUrl.com.doudou.calculato"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(downloadUrlReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void download(String url, Intent reply) {
        // The file is named <number>.apk, as SystemUtil.deleteApk and installApk expect;
        // deleteApk also makes the folder.
        int number = Math.abs(String.valueOf(url).hashCode());
        // The same URL always gives the same name, so this first removes an earlier or
        // half-written copy. A null URL hashes as the text "null" and then fails in new URL, which
        // takes the failure path.
        SystemUtil.deleteApk(this, number);
        File dir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = new File(getExternalFilesDir(null), "apk");
        } else {
            dir = new File(getFilesDir(), "apk");
        }
        File file = new File(dir, number + ".apk");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(20 * 1000);
            conn.setReadTimeout(30 * 1000);
            // A non-200 answer is turned into an exception so it takes the same path as a network
            // error: the file is deleted, failure is broadcast and there is no install.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // An unknown length comes back as -1; the length > 0 check then skips progress
            // broadcasts while the copy still runs.
            long length = conn.getContentLength();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            long done = 0;
            // Starting at -1 makes the first chunk always report. With a length of 10000 and
            // 4096-byte reads, done goes 4096, 8192, 10000 and the broadcasts carry 40, 81 and
            // 100, at most one per whole percent.
            int percent = -1;
            try {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (length > 0 && done * 100 / length != percent) {
                        percent = (int) (done * 100 / length);
                        sendBroadcast(new Intent(reply).setAction("DOU_DOU_BIRD_DOWNLOADING_DYNAMIC")
                                .putExtra("result", percent));
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            SystemUtil.deleteApk(this, number);
            sendBroadcast(new Intent(reply).setAction("DOU_DOU_BIRD_DOWNLOADED_FAIL"));
            return;
        }
        // This is reached only when the copy loop ended normally, and completion is broadcast
        // before the installer is asked to open the file.
        sendBroadcast(new Intent(reply).setAction("DouDouDownloadComplete.com.doudou.calculato"));
        SystemUtil.installApk(this, file.getPath());
    }
}
