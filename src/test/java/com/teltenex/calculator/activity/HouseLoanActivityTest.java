/*
 * Tests the house loan form and its result screen. The form checks its amount and rate and takes
 * the term from a list dialog. It then starts the result screen with the loan type, amounts, rates
 * and month count as string extras. The result screen has one tab per repayment method, each a
 * fragment with the monthly payment and a 240-row schedule. The helpers read a tab's view through
 * the pager adapter and bind single schedule rows by hand.
 */
package com.teltenex.calculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.teltenex.calculator.config.AppSettings;
import com.teltenex.ia.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HouseLoanActivityTest {

    @Test
    public void businessLoanFromTheFormToBothTabs() {
        HouseLoanActivity form = Robolectric.buildActivity(HouseLoanActivity.class).setup().get();
        type(form, R.id.business_loan, "100");
        type(form, R.id.business_tax, "4.9");
        form.findViewById(R.id.house_term).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((ListView) dialog.findViewById(R.id.list_view)).performItemClick(null, 19, 19);
        // Lets the work posted by the dialog click run before the term text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20年（240期）", text(form.findViewById(R.id.house_term)));
        form.findViewById(R.id.house_calculate).performClick();

        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(HouseLoanResultActivity.class.getName(), intent.getComponent().getClassName());
        // Type 0 is the business loan; the other tests expect 1 for the fund loan and 2 for the
        // combination.
        assertEquals(0, intent.getIntExtra("type", -1));
        assertEquals("240", intent.getStringExtra("mortgage"));

        Activity result = startResult(intent);
        TabLayout tabs = (TabLayout) result.findViewById(R.id.tablayout);
        assertEquals("等额本息", tabs.getTabAt(0).getText().toString());
        assertEquals("等额本金", tabs.getTabAt(1).getText().toString());
        View principal = page(result, 0);
        // 6544.44 is what 1,000,000 repaid at 4.9 %/12 a month over 240 equal payments gives, so
        // the typed 100 is taken as ten-thousands.
        assertEquals("6544.44", text(principal.findViewById(R.id.month_pay)));
        principal.findViewById(R.id.bill_detail).performClick();
        assertEquals(View.VISIBLE, principal.findViewById(R.id.bill_content).getVisibility());
        assertEquals("6544.44", row(principal, 0)[1]);
        // Row 239 is the last month, and its remaining total is 0.00, so rounding leaves nothing
        // unpaid.
        assertEquals("0.00", row(principal, 239)[2]);

        tabs.getTabAt(1).select();
        assertEquals(1, ((ViewPager) result.findViewById(R.id.viewpager)).getCurrentItem());
        View interest = page(result, 1);
        // The first month is 1,000,000/240 = 4166.67 of principal plus 1,000,000 × 4.9 %/12 =
        // 4083.33 of interest, 8250.00 in all. Each month the interest drops by 4166.67 × 4.9 %/12
        // ≈ 17.01, so the second row pays 8232.99.
        assertEquals("8250.00", text(interest.findViewById(R.id.month_pay)));
        assertEquals("17.01", text(interest.findViewById(R.id.month_difference)));
        assertEquals("8232.99", row(interest, 1)[1]);
        assertEquals("0.00", row(interest, 239)[2]);
    }

    @Test
    public void emptyOrZeroInputShowsItsMessageAndOpensNothing() {
        HouseLoanActivity form = Robolectric.buildActivity(HouseLoanActivity.class).setup().get();
        type(form, R.id.business_tax, "4.9");
        form.findViewById(R.id.house_calculate).performClick();
        // The amount is checked before the rate, so a blank loan gives the amount message even
        // with a valid rate.
        assertEquals("请输入大于0的贷款金额", ShadowToast.getTextOfLatestToast());
        type(form, R.id.business_loan, "100");
        type(form, R.id.business_tax, "0");
        form.findViewById(R.id.house_calculate).performClick();
        assertEquals("请输入大于0的贷款利率", ShadowToast.getTextOfLatestToast());
        // Neither refused click started the result screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void fundAndCombinationShowTheirRowsAndSendTheirType() {
        // Saved before the form is built, so the form is created under theme position 1.
        new AppSettings(RuntimeEnvironment.getApplication()).setThemePos(1);
        HouseLoanActivity form = Robolectric.buildActivity(HouseLoanActivity.class).setup().get();
        form.findViewById(R.id.fund).performClick();
        // Choosing the fund loan hides the business row and shows the fund row.
        assertEquals(View.GONE, form.findViewById(R.id.content_one).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.content_four).getVisibility());
        type(form, R.id.fund_loan, "60");
        type(form, R.id.fund_tax, "3.25");
        form.findViewById(R.id.house_calculate).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("type", -1));
        assertEquals("60", intent.getStringExtra("fundLoan"));
        // No term was picked here, so the form sends its default of 360 months.
        assertEquals("360", intent.getStringExtra("mortgage"));

        form.findViewById(R.id.combination).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.content_three).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.loan_two).getVisibility());
        // The combination also needs a business amount, and the fund values typed earlier are kept
        // and sent with it.
        form.findViewById(R.id.house_calculate).performClick();
        assertEquals("请输入大于0的贷款金额", ShadowToast.getTextOfLatestToast());
        type(form, R.id.business_loan, "40");
        type(form, R.id.business_tax, "4.9");
        form.findViewById(R.id.house_calculate).performClick();
        intent = shadowOf(form).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("type", -1));
        assertEquals("40", intent.getStringExtra("businessLoan"));
        assertEquals("3.25", intent.getStringExtra("fundTax"));
    }

    @Test
    public void combinedSchedulesSumBothLoansAndEndAtZero() {
        new AppSettings(RuntimeEnvironment.getApplication()).setThemePos(1);
        // 100 at 4.9 % alone pays 6544.44 (first month 8250.00), 100 at 3.25 % alone 5671.96
        // (6875.00).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseLoanResultActivity.class)
                .putExtra("type", 2).putExtra("businessLoan", "100").putExtra("businessTax", "4.9")
                .putExtra("fundLoan", "100").putExtra("fundTax", "3.25").putExtra("mortgage", "240");
        Activity result = startResult(intent);
        View principal = page(result, 0);
        // The two equal-installment payments add up: 6544.44 + 5671.96 = 12216.40.
        assertEquals("12216.40", text(principal.findViewById(R.id.month_pay)));
        assertEquals("0.00", row(principal, 239)[2]);
        View interest = page(result, 1);
        // The first months add up to 8250.00 + 6875.00 = 15125.00. The fund part's monthly drop is
        // 4166.67 × 3.25 %/12 ≈ 11.28, so 17.01 + 11.28 gives 28.30 once rounded.
        assertEquals("15125.00", text(interest.findViewById(R.id.month_pay)));
        assertEquals("28.30", text(interest.findViewById(R.id.month_difference)));
        assertEquals("0.00", row(interest, 239)[2]);

        // a rotation: the tabs that the system rebuilds keep their schedules
        List<Fragment> rebuilt = Robolectric.buildActivity(HouseLoanResultActivity.class, intent).setup().recreate()
                .get().getSupportFragmentManager().getFragments();
        // The fragments are read from the rebuilt activity's fragment manager, so the check covers
        // the restored instances and not fresh ones.
        assertEquals("12216.40", text(rebuilt.get(0).getView().findViewById(R.id.month_pay)));
        assertEquals("15125.00", text(rebuilt.get(1).getView().findViewById(R.id.month_pay)));
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Idles the main looper after setup, so work the screen posted has run before its pages are
     * read.
     */
    private static Activity startResult(Intent intent) {
        Activity result = Robolectric.buildActivity(HouseLoanResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /**
     * Gets a tab's content from the fragment that the pager's adapter returns for that position.
     */
    private static View page(Activity result, int position) {
        ViewPager pager = (ViewPager) result.findViewById(R.id.viewpager);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    // The period, payment and remaining total of one schedule row, bound as the list binds it.
    private static String[] row(View page, int position) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.bill_content);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Each schedule here covers 240 months, one row each.
        assertEquals(240, adapter.getItemCount());
        // A holder is made and bound by hand, so rows far off screen, such as 239, can be read
        // without layout or scrolling.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return new String[]{text(holder.itemView.findViewById(R.id.count)),
                text(holder.itemView.findViewById(R.id.provide)), text(holder.itemView.findViewById(R.id.surplus))};
    }
}
