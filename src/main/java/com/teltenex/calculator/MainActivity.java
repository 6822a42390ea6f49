package com.teltenex.calculator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.teltenex.ia.R;

/**
 * The launcher: hosts the app's pages in a ViewPager, whose FragmentPagerAdapter tells each page
 * when it is shown (setUserVisibleHint). The page buttons above it switch pages.
 */
public class MainActivity extends FragmentActivity {
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pager = findViewById(R.id.pager);
        final Fragment[] pages = {new SimpleFragment(), new ScienceFragment()};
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

    /** A page button's onClick: its tag is the page's position. */
    public void showPage(View button) {
        pager.setCurrentItem(Integer.parseInt((String) button.getTag()));
    }
}
