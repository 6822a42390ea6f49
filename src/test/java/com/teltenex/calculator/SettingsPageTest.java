/*
 * Tests the launcher's settings page under Robolectric in zh-rCN. BackEndRule makes sure a back
 * end listens on port 8080 before each test, and tests that must not hear from it call
 * backEnd.stop() first. settingsPage turns the launcher to that page and returns its view. await
 * idles the main looper while polling, so answers posted from worker threads are handled. The
 * tests cover the switches, volume and links, the recommended-app list with its download and
 * install, the update check, a late update answer, the shake switch shared with the standard page,
 * theme changes with the cached list, and the rating prompt.
 */
package com.teltenex.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.teltenex.calculator.activity.FeedBackActivity;
import com.teltenex.calculator.activity.HouseLoanActivity;
import com.teltenex.calculator.activity.IndividualIncomeTaxActivity;
import com.teltenex.calculator.activity.TaxExchangeActivity;
import com.teltenex.calculator.config.AppSettings;
import com.teltenex.calculator.services.DownLoadManagerService;
import com.teltenex.calculator.utils.CommentDialog;
import com.teltenex.calculator.viewmodel.SortableItem;
import com.teltenex.ia.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The settings page as the launcher shows it, with the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SettingsPageTest {

    /**
     * The rule runs around each test: it starts the back end unless something already listens, and
     * stops only a process it started itself.
     */
    @Rule
    public BackEndRule backEnd = new BackEndRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A one-method interface so that await can take lambdas.
     */
    interface Condition {
        boolean holds();
    }

    /**
     * await gives up silently after 200 polls of 50 ms, about ten seconds; the assertion that
     * follows reports the failure. Idling before each check lets main-thread callbacks that
     * workers have posted run.
     */
    private static void await(Condition condition) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 200 && !condition.holds(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The launcher turned to its settings page; answers that page's view. */
    private static View settingsPage(MainActivity launcher) {
        launcher.findViewById(R.id.page_settings).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment page : launcher.getSupportFragmentManager().getFragments()) {
            // The settings page is matched as the fragment of type SettingsActivity; its view
            // exists only after the click and idle above.
            if (page instanceof SettingsActivity) {
                return page.getView();
            }
        }
        throw new AssertionError("no settings page");
    }

    private Intent clickAndGetStarted(View page, int id) {
        page.findViewById(id).performClick();
        // This returns null when the click started nothing, and otherwise removes the start from
        // the recorded queue.
        return shadowOf(app).getNextStartedActivity();
    }

    private static int backgroundOf(View page, int id) {
        // The background is compared by the resource it was loaded from, so the on and off images
        // can be told apart by their ids.
        return shadowOf(page.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void thirdPageSwitchesVolumeVersionPraiseAndLinks() {
        // With the back end gone, nothing from it arrives during this test.
        backEnd.stop();
        View page = settingsPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals("V1.0", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.setting_update).getVisibility());
        // The page starts at 50 and sets the music stream to match. If the maximum were 15, 7.5
        // would round to 8, and 80 below would give 12.
        assertEquals("50", ((TextView) page.findViewById(R.id.adjust_volume)).getText().toString());
        assertEquals(Math.round(max / 2f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        ((SeekBar) page.findViewById(R.id.seek_bar)).setProgress(80);
        assertEquals("80", ((TextView) page.findViewById(R.id.adjust_volume)).getText().toString());
        assertEquals(Math.round(max * 0.8f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The voice switch flips the stored setting, swaps its image and sends voice_action as the
        // latest broadcast.
        assertEquals(R.mipmap.window_open_ph, backgroundOf(page, R.id.btn_voice));
        page.findViewById(R.id.btn_voice).performClick();
        assertFalse(new AppSettings(app).isVoiceEnabled());
        assertEquals(R.mipmap.window_close_ph, backgroundOf(page, R.id.btn_voice));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals("voice_action", broadcasts.get(broadcasts.size() - 1).getAction());

        // Praise opens the store details URI for this package and records clickComment in the
        // comment_event preferences.
        Intent store = clickAndGetStarted(page, R.id.btn_praise);
        assertEquals(Uri.parse("market://details?id=com.teltenex.ia"), store.getData());
        assertTrue(app.getSharedPreferences("comment_event", 0).getBoolean("clickComment", false));
        assertEquals(IndividualIncomeTaxActivity.class.getName(), clickAndGetStarted(page, R.id.relativeLayout5).getComponent().getClassName());
        assertEquals(TaxExchangeActivity.class.getName(), clickAndGetStarted(page, R.id.relativeLayout6).getComponent().getClassName());
        assertEquals(HouseLoanActivity.class.getName(), clickAndGetStarted(page, R.id.relativeLayout7).getComponent().getClassName());
        assertEquals(FeedBackActivity.class.getName(), clickAndGetStarted(page, R.id.setting_feedback).getComponent().getClassName());
        // The theme row starts SettingThemeActivity with update_theme set to true.
        Intent theme = clickAndGetStarted(page, R.id.theme_layout);
        assertEquals(SettingThemeActivity.class.getName(), theme.getComponent().getClassName());
        assertTrue(theme.getBooleanExtra("update_theme", false));

        // A new launcher shows the 80 and the voice-off image, so both are kept in settings rather
        // than in the old page.
        page = settingsPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("80", ((TextView) page.findViewById(R.id.adjust_volume)).getText().toString());
        assertEquals(R.mipmap.window_close_ph, backgroundOf(page, R.id.btn_voice));
    }

    @Test
    public void recommendedAppsShowAndATapDownloadsWithProgress() throws Exception {
        // The package is installed before the list loads. The list then shows two rows here, where
        // the theme test with nothing installed waits for three.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.units";
        shadowOf(app.getPackageManager()).installPackage(installed);
        View page = settingsPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 2);
        assertEquals(View.VISIBLE, page.findViewById(R.id.doudou_3).getVisibility());
        assertEquals("记账本", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("日历", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        final ImageView icon = (ImageView) list.getChildAt(0).findViewById(R.id.icon);
        await(() -> icon.getDrawable() != null);
        assertTrue(icon.getDrawable() != null);

        // Robolectric does not run started services by itself, so the service the page asked for
        // is built here; create registers its request receiver.
        Robolectric.buildService(DownLoadManagerService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        final List<Integer> progress = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                progress.add(intent.getIntExtra("result", -1));
            }
        }, new IntentFilter("DOU_DOU_BIRD_DOWNLOADING_DYNAMIC"));
        // A tap on the first row asks for its download, shows the add_download toast and makes the
        // row's progress view visible.
        list.getChildAt(0).performClick();
        assertEquals(app.getString(R.string.add_download), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.progress_view).getVisibility());
        // The installer start comes only after the download finished, so by then the last progress
        // value must be 100.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(100, (int) progress.get(progress.size() - 1));
        // Idling delivers the completion broadcast, which hides the progress view.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.progress_view).getVisibility());
        Intent install = shadowOf(app).getNextStartedActivity();
        // The install intent carries the apk MIME type and a content URI rather than a file path.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());

        // An installed-package broadcast for the first row's app removes that row, leaving only
        // the second name.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notebook")));
        await(() -> list.getChildCount() == 1);
        assertEquals("日历", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());

        // the list's order: installed apps after the others, two installed ones as equals
        SortableItem installedOne = new SortableItem(), installedTwo = new SortableItem();
        // Two installed items compare as equal, so neither moves before the other.
        installedOne.installed = installedTwo.installed = true;
        assertEquals(0, installedOne.compareTo(installedTwo));
    }

    @Test
    public void updateCheckOffersOnlyANewerVersionAndReportsAFailure() throws Exception {
        View page = settingsPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        final List<Intent> requests = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                requests.add(intent);
            }
        }, new IntentFilter("DouDouDownloadUrl.com.doudou.calculato"));
        View update = page.findViewById(R.id.setting_update);

        // When the back end offers a newer version, the check shows downloading and broadcasts
        // exactly one download request with the offered URL.
        checkForUpdate(update, R.string.downloading);
        assertEquals(1, requests.size());
        assertEquals("http://www.calc-service.example:8080/ddn_app/files/calculator-2.apk", requests.get(0).getStringExtra("downloadUrl"));

        // With the app's own version code raised to 2, the same answer gives no_update, so only a
        // newer version is offered.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        checkForUpdate(update, R.string.no_update);

        backEnd.stop();
        // With the back end stopped the check reports update_failed, and no second request is
        // sent.
        checkForUpdate(update, R.string.update_failed);
        assertEquals(1, requests.size());
    }

    @Test
    public void anUpdateAnswerAfterTheLauncherClosedShowsNothing() throws Exception {
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        View update = settingsPage(launcher.get()).findViewById(R.id.setting_update);
        ShadowToast.reset();
        update.performClick();
        launcher.pause().stop().destroy();
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    private void checkForUpdate(View update, int expected) throws InterruptedException {
        // The reset makes await wait for this click's toast instead of an earlier one.
        ShadowToast.reset();
        update.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(expected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shakeSwitchAndTheStandardPagesVibrationKeyFollowEachOther() {
        backEnd.stop();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView vibrationKey = null;
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SimpleFragment) {
                // The vibration key is the btn_voice view of the standard page, found before the
                // pager moves.
                vibrationKey = (TextView) fragment.getView().findViewById(R.id.btn_voice);
            }
        }
        // On the settings page with the page scroll run to its end, as on a device.
        ((ViewPager) launcher.findViewById(R.id.pager)).setCurrentItem(2, false);
        View page = settingsPage(launcher);
        page.findViewById(R.id.btn_shake).performClick();
        // Idling delivers the change to the other page before its text is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(new AppSettings(app).isShakeEnabled());
        assertEquals(R.mipmap.window_close_ph, backgroundOf(page, R.id.btn_shake));
        assertEquals(app.getString(R.string.vibration_off), vibrationKey.getText().toString());

        // The change also works the other way: the standard page's key switches the stored setting
        // and the settings page's image back on.
        vibrationKey.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(new AppSettings(app).isShakeEnabled());
        assertEquals(R.mipmap.window_open_ph, backgroundOf(page, R.id.btn_shake));
        assertEquals(app.getString(R.string.vibration_on), vibrationKey.getText().toString());
    }

    @Test
    public void chosenThemeReskinsThePagesFromTheCacheAndTheScreensOpenedLater() throws Exception {
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        final RecyclerView list = (RecyclerView) settingsPage(launcher.get()).findViewById(R.id.recycler_view);
        // The list is first loaded with the back end running; after it stops, the page rebuilt
        // after the theme change still shows three rows, which can only come from the cache.
        await(() -> list.getChildCount() == 3);
        backEnd.stop();

        Intent theme = clickAndGetStarted(settingsPage(launcher.get()), R.id.theme_layout);
        SettingThemeActivity themes = Robolectric.buildActivity(SettingThemeActivity.class, theme).setup().get();
        // The launcher is stopped as it would be behind the theme screen, then restarted as on
        // returning to it.
        launcher.pause().stop();
        // Choosing the brief theme stores position 1 and closes the theme screen.
        themes.findViewById(R.id.theme_brief).performClick();
        assertEquals(1, new AppSettings(app).getThemePos());
        assertTrue(themes.isFinishing());
        launcher.restart().start().resume();

        View page = settingsPage(launcher.get());
        assertEquals(R.drawable.voice_open_brief, backgroundOf(page, R.id.btn_voice));
        final RecyclerView cached = (RecyclerView) page.findViewById(R.id.recycler_view);
        await(() -> cached.getChildCount() == 3);
        assertEquals(3, cached.getChildCount());
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class,
                clickAndGetStarted(page, R.id.setting_feedback)).setup().get();
        // The first child of android.R.id.content is the feedback layout's root, whose background
        // shows the theme reached screens opened after the change.
        View root = ((android.view.ViewGroup) feedback.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(0xffeceff1, ((android.graphics.drawable.ColorDrawable) root.getBackground()).getColor());
    }

    @Test
    public void theThirdStartAsksForARatingOnce() {
        backEnd.stop();
        // Four launcher starts in a row: the prompt must show on the third only.
        for (int start = 1; start <= 4; start++) {
            ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
            if (start == 3) {
                Dialog prompt = ShadowDialog.getLatestDialog();
                assertTrue(prompt instanceof CommentDialog && prompt.isShowing());
                prompt.findViewById(R.id.comment_dialog_positive).performClick();
                assertFalse(prompt.isShowing());
                assertEquals(Uri.parse("market://details?id=com.teltenex.ia"), shadowOf(app).getNextStartedActivity().getData());
                assertTrue(app.getSharedPreferences("comment_event", 0).getBoolean("clickComment", false));
            }
            // The count of shown dialogs is 0 before the third start and stays 1 after it, so the
            // fourth start shows no new prompt.
            assertEquals(start < 3 ? 0 : 1, ShadowDialog.getShownDialogs().size());
            // Each launcher is destroyed before the next is built, so every pass counts as a new
            // start.
            launcher.pause().stop().destroy();
        }
    }
}
