/*
 * Controls navigation inside a WebView. http and https URLs go to the WebView to load itself, and
 * every other scheme is turned into an ACTION_VIEW intent and handed to the system, so links that
 * open other apps leave the page. After each page finishes, the client lets network images load.
 * The error callbacks only pass through to the default behaviour.
 */
package com.teltenex.calculator.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class CustomWebViewClient extends WebViewClient {

    private boolean loadStarted;

    private Context context;

    public CustomWebViewClient(Context context) {
        this.context = context;
    }

    /**
     * Returning true tells the WebView the URL was handled here and must not be loaded; returning
     * false lets it load http and https normally. Any exception from startActivity, such as no app
     * being able to handle the scheme, is caught and printed, so a bad link does not crash the
     * page.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Non-web schemes (payment apps etc.) are handed to the system
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            if (url.startsWith("weixin://wap/pay?")) {
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                }
            } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "请安装支付宝客户端", Toast.LENGTH_SHORT).show();
                }
            } else {
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loadStarted = true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs on every finished page, so network images load even if they were blocked earlier.
        view.getSettings().setBlockNetworkImage(false);

        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
