/*
 * Drives the feedback screen through one test that checks its outcomes in order. A blank text is
 * refused with a toast, and an over-long text is cut to 300 characters, which the counter reports.
 * With no active network the send shows the network toast; otherwise it reaches the rule's back
 * end and finishes the screen. Once that back end is stopped, a fresh screen's send fails and
 * stays open.
 */
package com.teltenex.calculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.teltenex.calculator.BackEndRule;
import com.teltenex.ia.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Rule
    public BackEndRule backEnd = new BackEndRule();

    @Test
    public void sendChecksTheTextAndTheNetworkThenReachesTheBackEnd() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText content = (EditText) activity.findViewById(R.id.feedback_content);
        ((EditText) activity.findViewById(R.id.feedback_contact)).setText("me@example.org");

        // Spaces alone still count as empty and give the feedback_empty toast.
        content.setText("   ");
        activity.findViewById(R.id.feedback_send).performClick();
        assertEquals(activity.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());

        // 310 copies of one character; the field keeps only the first 300, and the counter shows
        // 300/300.
        content.setText(new String(new char[310]).replace('\0', '好'));
        assertEquals(300, content.length());
        assertEquals("300/300", ((TextView) activity.findViewById(R.id.feedback_count)).getText().toString());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be put back after the offline check.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is the offline case, checked before anything is sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.feedback_send).performClick();
        assertEquals(activity.getString(R.string.net_check), ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        send(activity, R.string.feedback_sent);
        assertTrue(activity.isFinishing());

        // With the back end stopped, a new screen with a short text gets the failure toast and is
        // not finished.
        backEnd.stop();
        activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_content)).setText("好用");
        send(activity, R.string.feedback_failed);
        assertFalse(activity.isFinishing());
    }

    /**
     * Resets the toasts first, so the loop waits only for the toast this click causes. It then
     * polls up to 100 times at 50 ms, about five seconds, idling the main looper each time so a
     * reply posted from another thread can show.
     */
    private static void send(FeedBackActivity activity, int expected) throws InterruptedException {
        ShadowToast.reset();
        activity.findViewById(R.id.feedback_send).performClick();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(activity.getString(expected), ShadowToast.getTextOfLatestToast());
    }
}
