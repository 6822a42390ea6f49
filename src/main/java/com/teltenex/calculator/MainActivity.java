package com.teltenex.calculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.teltenex.calculator.config.AppSettings;
import com.teltenex.calculator.utils.CommentDialog;
import com.teltenex.ia.R;

/**
 * The launcher: hosts the app's pages in a ViewPager, whose FragmentPagerAdapter tells each page
 * when it is shown (setUserVisibleHint). The page buttons above it switch pages. On its third start
 * it asks for a rating (CommentDialog).
 */
public class MainActivity extends FragmentActivity {
    private ViewPager pager;
    private Fragment[] pages;
    private int themePos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pager = findViewById(R.id.pager);
        // The settings page is built here with false. onResume builds it with true when the theme
        // has changed.
        showPages(new SettingsActivity().createWithTheme(false));
        if (savedInstanceState == null) {
            // Only a fresh start counts. A recreation with saved state is not counted.
            countStart();
        }
    }

    /** Sets the pages, built in the theme now chosen; the settings page is the last. */
    private void showPages(SettingsActivity settings) {
        themePos = new AppSettings(this).getThemePos();
        pages = new Fragment[]{new SimpleFragment(), new ScienceFragment(), settings};
        // Every page stays alive: they keep each other in step by broadcasts.
        pager.setOffscreenPageLimit(pages.length - 1);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the theme screen with another theme: the pages are built again in it, the
        // settings page from its cached recommended apps.
        if (new AppSettings(this).getThemePos() != themePos) {
            // The new settings page is made from the old one before the old one is removed.
            SettingsActivity settings = ((SettingsActivity) pages[pages.length - 1]).createWithTheme(true);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // FragmentPagerAdapter reuses any fragment it finds under its tag instead of calling
            // getItem. The old pages are removed first, and synchronously with commitNow, so the
            // new adapter builds them again.
            for (Fragment page : getSupportFragmentManager().getFragments()) {
                transaction.remove(page);
            }
            transaction.commitNow();
            showPages(settings);
            // Lands on the settings page, the last one, without a scroll animation.
            pager.setCurrentItem(pages.length - 1, false);
        }
    }

    /**
     * Counts the launcher's starts in "comment_event"; on the third, unless the store page was
     * already opened for praise (clickComment), asks for a rating.
     */
    private void countStart() {
        final SharedPreferences commentPreferences = getSharedPreferences("comment_event", MODE_PRIVATE);
        // The count keeps rising past 3, so the prompt can only come on exactly the third counted
        // start.
        int openCount = commentPreferences.getInt("openCount", 0) + 1;
        commentPreferences.edit().putInt("openCount", openCount).apply();
        if (openCount != 3 || commentPreferences.getBoolean("clickComment", false)) {
            return;
        }
        new CommentDialog(this, R.style.dialog_black, new CommentDialog.CommentDialogListener() {
            @Override
            public void onPositive() {
                // One device maker gets its own store page. Every other device gets the market:
                // URI.
                String uri = "samsung".equals(Build.MANUFACTURER.toLowerCase())
                        ? "http://www.samsungapps.com/appquery/appDetail.as?appId=" : "market://details?id=";
                // If no app handles the URI, startActivity throws and the error is only printed.
                // clickComment is still set after that.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri + getPackageName()))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                commentPreferences.edit().putBoolean("clickComment", true).apply();
            }

            @Override
            public void onNegative() {
            }
        }, themePos).show();
    }

    /** A page button's onClick: its tag is the page's position. */
    public void showPage(View button) {
        // The tag must be a numeric string for a page from 0 to 2.
        pager.setCurrentItem(Integer.parseInt((String) button.getTag()));
    }
}
