/*
 * Tests the download service's failure path. After the service is created, a download broadcast
 * asks for a file that is not there. A receiver for both the failure and the completion actions
 * collects every report. Exactly one failure must arrive, carrying the row position that was sent.
 * No activity may be started, and no file may be left in the apk folder.
 */
package com.teltenex.calculator.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.teltenex.calculator.BackEndRule;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DownLoadManagerServiceTest {

    @Rule
    public BackEndRule backEnd = new BackEndRule();

    @Test
    public void aBrokenUrlReportsTheFailureForItsRowAndInstallsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(DownLoadManagerService.class).create();
        final List<Intent> reports = new ArrayList<>();
        IntentFilter filter = new IntentFilter("DOU_DOU_BIRD_DOWNLOADED_FAIL");
        // The completion action is also received, so any success report would show up as an extra
        // or different report.
        filter.addAction("DouDouDownloadComplete.com.doudou.calculato");
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reports.add(intent);
            }
        }, filter);

        app.sendBroadcast(new Intent("DouDouDownloadUrl.com.doudou.calculato")
                .putExtra("downloadUrl", "http://www.calc-service.example:8080/ddn_app/files/missing.apk")
                .putExtra("new", "yes").putExtra("position", 2));
        // Up to 100 turns of 100 ms, about ten seconds, idling the main looper so broadcasts sent
        // from the service's work are delivered.
        for (int i = 0; i < 100 && reports.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }

        assertEquals(1, reports.size());
        assertEquals("DOU_DOU_BIRD_DOWNLOADED_FAIL", reports.get(0).getAction());
        // The default of 10 makes a missing extra fail the check, so position 2 has to come back
        // as sent.
        assertEquals(2, reports.get(0).getIntExtra("position", 10));
        // Nothing is started, so no install screen opens after the failure.
        assertNull(shadowOf(app).getNextStartedActivity());
        String[] left = new File(app.getExternalFilesDir(null), "apk").list();
        // The folder may not exist; list() then returns null, which counts as zero files.
        assertEquals(0, left == null ? 0 : left.length);
    }
}
