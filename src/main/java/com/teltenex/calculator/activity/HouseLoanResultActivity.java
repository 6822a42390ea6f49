/*
 * Shows the repayment results of a house loan as two swipeable tabs. onCreate picks one of two
 * layouts by the saved theme and reads the loan figures from the launching Intent in
 * loadArguments. setupViewPager then passes the same figures to a PrincipalFragment and an
 * InterestFragment and binds them to the TabLayout. loadArguments must run before setupViewPager,
 * because each fragment receives the field values at the moment it is built. The back control and
 * the Back key both finish the activity with the same exit animation.
 */
package com.teltenex.calculator.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.teltenex.calculator.config.AppSettings;
import com.teltenex.calculator.fragment.InterestFragment;
import com.teltenex.calculator.fragment.MyPagerAdapter;
import com.teltenex.calculator.fragment.PrincipalFragment;
import com.teltenex.ia.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class HouseLoanResultActivity extends FragmentActivity implements View.OnClickListener {

    protected ViewPager viewPager;

    protected TabLayout tabLayout;

    /**
     * Loan kind from the "type" extra. 0 reads only the business figures, 1 only the fund figures
     * and 2 both; any other value leaves all four amounts at zero.
     */
    private int type;

    /**
     * Read from the "mortgage" extra whatever the type, and passed unchanged to both fragments.
     */
    private int mortgage = 0;

    private double businessLoan = 0;

    private double businessTax = 0;

    private double fundLoan = 0;

    private double fundTax = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        if (new AppSettings(this).getThemePos() == 0) {
            setContentView(R.layout.activity_house_loan_result_one);
        } else {
            setContentView(R.layout.activity_house_loan_result_two);
        }

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tablayout);

        // The view with id individual_tax is the back control here, and onClick handles it the
        // same way as the Back key.
        findViewById(R.id.individual_tax).setOnClickListener(this);

        loadArguments(getIntent());
        setupViewPager();
    }

    private void loadArguments(Intent data) {
        // Each amount arrives as a String extra and is parsed here. An absent key gives null,
        // which Double.parseDouble rejects with an exception, so the caller must send every key
        // the chosen type needs.
        type = data.getIntExtra("type", 0);
        switch (type) {
            case 0: {
                businessLoan = Double.parseDouble(data.getStringExtra("businessLoan"));
                businessTax = Double.parseDouble(data.getStringExtra("businessTax"));
                break;
            }
            case 1: {
                fundLoan = Double.parseDouble(data.getStringExtra("fundLoan"));
                fundTax = Double.parseDouble(data.getStringExtra("fundTax"));
                break;
            }
            case 2: {
                businessLoan = Double.parseDouble(data.getStringExtra("businessLoan"));
                businessTax = Double.parseDouble(data.getStringExtra("businessTax"));
                fundLoan = Double.parseDouble(data.getStringExtra("fundLoan"));
                fundTax = Double.parseDouble(data.getStringExtra("fundTax"));
                break;
            }
        }
        // Parsed as an int, so the extra must be whole-number text: "240" works, while "240.0"
        // throws NumberFormatException.
        mortgage = Integer.parseInt(data.getStringExtra("mortgage"));
    }

    private void setupViewPager() {

        ArrayList<Fragment> pages = new ArrayList<>();
        // Both fragments get identical parameters, and the list order sets the tab order, with
        // principal first.
        pages.add(new PrincipalFragment().setLoanParams(type, mortgage, businessLoan, businessTax, fundLoan, fundTax));
        pages.add(new InterestFragment().setLoanParams(type, mortgage, businessLoan, businessTax, fundLoan, fundTax));

        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), HouseLoanResultActivity.this, pages));
        // The tabs are built from the adapter's pages. Passing true makes the TabLayout rebuild
        // them when the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Tab colours follow the same theme index as the layout. Unselected text is white, and the
        // indicator and the selected text share one accent colour.
        if (new AppSettings(this).getThemePos() == 0) {
            tabLayout.setSelectedTabIndicatorColor(Color.CYAN);
            tabLayout.setTabTextColors(Color.WHITE,Color.CYAN);
        } else {
            tabLayout.setSelectedTabIndicatorColor(0xff13C991);
            tabLayout.setTabTextColors(Color.WHITE,0xff13C991);
        }

        // Posting delays the margin change until the TabLayout has been laid out, so its tab views
        // exist when setTabMargins walks the strip.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setTabMargins(tabLayout, 50, 50);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.individual_tax:
                finish();
                overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
    }

    // Reaches the TabLayout's private tab strip to give every tab an equal width and side margins in dp.
    public void setTabMargins(TabLayout tabLayout, int start, int end) {
        // Any exception from the reflective lookup or from the loop ends up in the outer catch and
        // is only logged, so the tabs keep their default sizes.
        try {
            Class<?> tabLayoutClass = tabLayout.getClass();
            Field tabStrip = null;
            try {
                tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            tabStrip.setAccessible(true);
            LinearLayout layout = null;
            try {
                layout = (LinearLayout) tabStrip.get(tabLayout);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            // Converted with the system display metrics. At density 2.0, the 50 dp passed in
            // becomes 100 px on each side.
            int startPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, start, Resources.getSystem().getDisplayMetrics());
            int endPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, end, Resources.getSystem().getDisplayMetrics());

            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                // Padding is cleared so that only the margins set the gaps around each tab.
                child.setPadding(0, 0, 0, 0);

                // Width 0 with weight 1 splits the space left after margins evenly. For example,
                // two tabs on a 1080 px strip with 100 px margins per side are each (1080 − 400) /
                // 2 = 340 px wide.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

                params.leftMargin = startPx;
                params.rightMargin = endPx;

                child.setLayoutParams(params);
                child.invalidate();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
