/*
 * Collects a feedback text, capped at 300 characters, and an optional contact, then posts them as
 * a form to the app's back end. A click on send checks that the text is not empty and that a
 * network is available. A LoadingTask then runs send off the main thread and shows the outcome in
 * onPostExecute. The screen closes only when the server answers with a result of 1.
 */
package com.teltenex.calculator.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.teltenex.calculator.config.AppSettings;
import com.teltenex.calculator.utils.LoadingTask;
import com.teltenex.calculator.utils.NetworkUtil;
import com.teltenex.calculator.utils.TextLengthLimiter;
import com.teltenex.ia.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 意见反馈: a text of at most 300 characters and a contact, posted to the app's back end.
 */
public class FeedBackActivity extends Activity implements View.OnClickListener {

    private EditText contentText;

    private EditText contactText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (new AppSettings(this).getThemePos() == 0) {
            setContentView(R.layout.activity_feedback);
        } else {
            setContentView(R.layout.activity_feedback_brief);
        }
        contentText = findViewById(R.id.feedback_content);
        contactText = findViewById(R.id.feedback_contact);
        // The limiter receives the 300-character cap and the count view.
        contentText.addTextChangedListener(new TextLengthLimiter(this, contentText, 300,
                findViewById(R.id.feedback_count)));
        findViewById(R.id.feedback_send).setOnClickListener(this);
        findViewById(R.id.feedback_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_send:
                // Trimmed before the check, so text of only spaces counts as empty.
                String content = contentText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
                } else if (!NetworkUtil.isNetworkAvailable(this)) {
                    Toast.makeText(this, R.string.net_check, Toast.LENGTH_SHORT).show();
                } else {
                    new LoadingTask<String, Void, Boolean>(this) {
                        @Override
                        protected Boolean doInBackground(String... params) {
                            // params[0] is the content and params[1] is the contact, in the order
                            // execute passes them.
                            return send(params[0], params[1]);
                        }

                        @Override
                        protected void onPostExecute(Boolean sent) {
                            super.onPostExecute(sent);
                            Toast.makeText(FeedBackActivity.this, sent ? R.string.feedback_sent
                                    : R.string.feedback_failed, Toast.LENGTH_SHORT).show();
                            // A failed send keeps the screen and its text open so the user can
                            // send again.
                            if (sent) {
                                onBackPressed();
                            }
                        }
                    }.execute(content, contactText.getText().toString().trim());
                }
                break;
            case R.id.feedback_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Leaves with a different transition pair from the calculator screens.
        overridePendingTransition(R.anim.enter_activity, R.anim.return_activity);
    }

    /**
     * Returns true only when the request succeeds, HTTP 200 comes back and the JSON answer's
     * "result" is 1. Any exception gives false.
     */
    private boolean send(String content, String contact) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(
                    "http://www.calc-service.example:8080/ddn_app/feedback").openConnection();
            // Waits up to 10 s to connect and 30 s for the answer.
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Both fields are URL-encoded as UTF-8. An empty contact is sent as "contact=".
            String body = "aidx=8&apkname=" + getPackageName()
                    + "&content=" + URLEncoder.encode(content, "UTF-8")
                    + "&contact=" + URLEncoder.encode(contact, "UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // A non-200 status returns false without reading the body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = conn.getInputStream();
            StringBuilder response = new StringBuilder();
            byte[] bytes = new byte[1024];
            // Reads the whole answer in 1024-byte chunks until the stream ends.
            for (int len; (len = in.read(bytes)) != -1; ) {
                response.append(new String(bytes, 0, len, "UTF-8"));
            }
            in.close();
            // optInt gives 0 when "result" is missing or not a number, so both cases mean failure.
            // A body that is not JSON throws, and the catch returns false.
            return new JSONObject(response.toString()).optInt("result") == 1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
