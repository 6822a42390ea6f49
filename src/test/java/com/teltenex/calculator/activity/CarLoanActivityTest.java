/*
 * Tests the car loan screen: a price is typed, payment options are checked as radio buttons,
 * calculate is pressed, and the results are read through slot, which works for both layout
 * bindings. The tests also check the figures the screen writes to the "car_must_spend" preferences
 * for its two detail screens, the intents it starts, and that changes made on those screens appear
 * when the car screen resumes. Reflection resets the CarSpendPrefs singleton before each test and
 * checks that a destroyed screen's field leaves RegisteredDecimalWatcher's static map. Its static
 * helpers are also used by BusinessInsuranceActivityTest.
 */
package com.teltenex.calculator.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.teltenex.calculator.config.AppSettings;
import com.teltenex.calculator.config.CarSpendPrefs;
import com.teltenex.calculator.utils.RegisteredDecimalWatcher;
import com.teltenex.ia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarLoanActivityTest {

    /**
     * CarSpendPrefs keeps the first preferences it opened in a static field: each test starts from
     * its own.
     */
    @Before
    public void freshPreferences() throws Exception {
        // The field is found by name, so renaming it makes every test here fail with
        // NoSuchFieldException.
        Field instance = CarSpendPrefs.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The car screen's bound text in the given slot (binding_N, document order). */
    static String slot(ActivityController<CarLoanActivity> car, int n) {
        CarLoanActivity a = car.get();
        // Whichever binding the screen built is read. Both arrays list the same views at the same
        // positions, for example 9 for necessary costs and 16 for the total.
        if (a.bindingOne != null) {
            TextView[] one = {null, null, a.bindingOne.inputAmount, null, null, null, null, null, null,
                    a.bindingOne.mustSpendText, null, a.bindingOne.insuranceText, a.bindingOne.downPaymentText,
                    a.bindingOne.monthlyText, a.bindingOne.interestText, a.bindingOne.priceText, a.bindingOne.totalText};
            // Slots mapped to null have no view here, so asking for them throws a
            // NullPointerException.
            return one[n].getText().toString();
        }
        TextView[] two = {null, null, a.bindingTwo.editTextAmount, null, null, null, null, null, null,
                a.bindingTwo.mustSpendText, null, a.bindingTwo.insuranceText, a.bindingTwo.downPaymentText,
                a.bindingTwo.monthlyText, a.bindingTwo.interestText, a.bindingTwo.priceText, a.bindingTwo.totalText};
        return two[n].getText().toString();
    }

    static void type(CarLoanActivity a, int id, String text) {
        // An id of 0 picks the price field of whichever binding exists; any other id is looked up
        // as an EditText.
        EditText edit = id == 0 ? (a.bindingOne != null ? a.bindingOne.inputAmount : a.bindingTwo.editTextAmount)
                : (EditText) a.findViewById(id);
        edit.setText(text);
        ShadowLooper.idleMainLooper();
    }

    static ActivityController<CarLoanActivity> carWithPrice(String price) {
        // setup runs the screen to resumed before the price is typed, so its watchers are in
        // place.
        ActivityController<CarLoanActivity> car = Robolectric.buildActivity(CarLoanActivity.class).setup();
        type(car.get(), 0, price);
        return car;
    }

    static void calculate(CarLoanActivity a) {
        a.findViewById(R.id.car_calculate).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void loanOf150000With30PercentDownOver3YearsShowsCostsAndPayments() {
        ActivityController<CarLoanActivity> car = carWithPrice("150000");
        CarLoanActivity a = car.get();
        ((RadioButton) a.findViewById(R.id.loan_pay)).setChecked(true);
        ((RadioButton) a.findViewById(R.id.ratio_1)).setChecked(true);
        ((RadioButton) a.findViewById(R.id.dur_3)).setChecked(true);
        type(a, R.id.loan_tax, "4.75");
        calculate(a);

        // The purchase-tax part 12820.51 equals 150000 ÷ 1.17 × 0.1.
        assertEquals("14690.51", slot(car, 9));   // necessary costs: 12820.51 + 500 + 420 + 950
        assertEquals("5318.20", slot(car, 11));   // commercial insurance
        // 30 % down leaves 150000 − 45000 = 105000 on loan.
        assertEquals("45000.00", slot(car, 12));  // down payment
        assertEquals("3135.17", slot(car, 13));   // monthly payment of 105000 at 4.75 % over 36 months
        assertEquals("7866.19", slot(car, 14));   // interest
        assertEquals("177874.90", slot(car, 16)); // price + costs + insurance + interest
        assertEquals(View.VISIBLE, a.findViewById(R.id.result).getVisibility());
    }

    @Test
    public void paymentRules() throws Exception {
        ActivityController<CarLoanActivity> car = Robolectric.buildActivity(CarLoanActivity.class).setup();
        CarLoanActivity a = car.get();
        calculate(a);
        // Calculating without a price only shows the car_price_hint toast and leaves the total
        // blank.
        assertEquals(a.getString(R.string.car_price_hint), ShadowToast.getTextOfLatestToast());
        assertEquals("", slot(car, 16));

        type(a, 0, "150000");
        calculate(a);
        // Full payment: the totals, no loan lines.
        assertEquals(View.GONE, a.findViewById(R.id.result).getVisibility());
        // The total with full payment is 150000 + 14690.51 + 5318.20 = 170008.71.
        assertEquals("170008.71", slot(car, 16));

        ((RadioButton) a.findViewById(R.id.loan_pay)).setChecked(true);
        calculate(a);
        // A loan with no rate typed is refused with the car_rate_empty toast.
        assertEquals(a.getString(R.string.car_rate_empty), ShadowToast.getTextOfLatestToast());
        // A rate of 0: the loan in equal parts, no interest; 60 % down over 5 years.
        ((RadioButton) a.findViewById(R.id.ratio_4)).setChecked(true);
        ((RadioButton) a.findViewById(R.id.dur_4)).setChecked(true);
        type(a, R.id.loan_tax, "0");
        calculate(a);
        assertEquals("90000.00", slot(car, 12));
        // 60 % down is 90000, and the 60000 left over 60 months is 1000 a month. With no interest,
        // the total matches the full-payment one.
        assertEquals("1000.00", slot(car, 13));
        assertEquals("0.00", slot(car, 14));
        assertEquals("170008.71", slot(car, 16));

        type(a, 0, "0");
        calculate(a);
        // A price of 0 gives 0.00 for every cost and for the total.
        assertEquals("0.00", slot(car, 9));
        assertEquals("0.00", slot(car, 11));
        assertEquals("0.00", slot(car, 16));

        // the leading 1 of 100 deleted: one zero left, the cursor before it
        type(a, 0, "100");
        EditText price = a.bindingOne.inputAmount;
        price.setSelection(1);
        price.getText().delete(0, 1);
        assertEquals("0", price.getText().toString());
        assertEquals(0, price.getSelectionStart());

        // a closed screen's fields leave the watchers' map
        car.pause().stop().destroy();
        Field watchers = RegisteredDecimalWatcher.class.getDeclaredField("watchers");
        watchers.setAccessible(true);
        assertFalse(((Map<?, ?>) watchers.get(null)).containsKey(price));
    }

    @Test
    public void costRulesWrittenForTheDetailScreens() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("car_must_spend", Context.MODE_PRIVATE);
        ActivityController<CarLoanActivity> car = Robolectric.buildActivity(CarLoanActivity.class).setup();
        car.get().findViewById(R.id.car_insurance).performClick();
        // Opening the insurance screen with no price writes empty strings for the total and for
        // result_1.
        assertEquals("", prefs.getString("totalPrice", null));
        assertEquals("", prefs.getString("result_1", null));

        type(car.get(), 0, "0");
        car.get().findViewById(R.id.car_must_spend).performClick();
        // Opening the necessary-costs screen with price 0 writes 0.00 for both.
        assertEquals("0.00", prefs.getString("totalPrice", null));
        assertEquals("0.00", prefs.getString("result_1", null));

        // A price in the 300000 to 500000 band, with the vehicle damage line unchecked and the
        // third-party cover of 10万 saved by the insurance screen.
        prefs.edit().putBoolean("result_3_check", false).putString("result_2", "1026.0")
                .putString("result_10_info", context.getString(R.string.dialog_n_2)).apply();
        // The preferences saved above are read back when the price is typed and the insurance
        // screen is opened.
        type(car.get(), 0, "400000");
        car.get().findViewById(R.id.car_insurance).performClick();
        // 34188.03 equals 400000 ÷ 1.17 × 0.1.
        assertEquals("34188.03", prefs.getString("price1", null));
        assertEquals("4811.00", prefs.getString("result_3", null));
        assertEquals("2080.00", prefs.getString("result_4", null));
        assertEquals("600.00", prefs.getString("result_6", null));
        assertEquals("205.20", prefs.getString("result_7", null)); // 1026 × 0.2, damage unchecked
        assertEquals("205.20", prefs.getString("result_8", null));
        assertEquals("900.00", prefs.getString("result_10", null));
        // totalPrice is price1 + 500 + 420 + 950 = 36058.03, the same fixed parts as in the 150000
        // case.
        assertEquals("36058.03", prefs.getString("totalPrice", null));
        // 1026 + 2080 + 400000 × 0.0019 + 600 + 205.20 + 205.20 + 50 + 900
        assertEquals("5826.40", prefs.getString("result_1", null));
        Intent started = shadowOf(car.get()).getNextStartedActivity();
        assertEquals(BusinessInsuranceActivity.class.getName(), started.getComponent().getClassName());
        // The extra carries the price as it was typed.
        assertEquals("400000", started.getStringExtra("carPrice"));
    }

    @Test
    public void changesMadeOnTheDetailScreensShowOnReturn() {
        // With this theme the screen may use the other binding, which is why the results are read
        // through slot.
        new AppSettings(RuntimeEnvironment.getApplication()).setThemePos(1);
        ActivityController<CarLoanActivity> car = carWithPrice("150000");
        calculate(car.get());

        car.get().findViewById(R.id.car_must_spend).performClick();
        Intent started = shadowOf(car.get()).getNextStartedActivity();
        assertEquals(SubsistenceExpenseActivity.class.getName(), started.getComponent().getClassName());
        // The car screen is paused and stopped before the detail screen is built, as in the app,
        // and restarted afterwards so that it reloads the saved figures.
        car.pause().stop();
        SubsistenceExpenseActivity spend = Robolectric.buildActivity(SubsistenceExpenseActivity.class, started).setup().get();
        spend.findViewById(R.id.result_4_choose).performClick();
        pick(3); // 2.0-2.5L, 900 instead of 420
        spend.findViewById(R.id.individual_tax).performClick();
        car.restart().start().resume();
        ShadowLooper.idleMainLooper();
        // 14690.51 + 480 = 15170.51, and the total rises by the same 480, to 170488.71.
        assertEquals("15170.51", slot(car, 9));
        assertEquals("170488.71", slot(car, 16));

        car.get().findViewById(R.id.car_insurance).performClick();
        started = shadowOf(car.get()).getNextStartedActivity();
        car.pause().stop();
        BusinessInsuranceActivity insurance = Robolectric.buildActivity(BusinessInsuranceActivity.class, started).setup().get();
        insurance.findViewById(R.id.result_4_check).performClick(); // theft, 855.00
        insurance.findViewById(R.id.result_2_choose).performClick();
        pick(6); // third party 100万, 2242 instead of 710: its two 0.2 lines follow
        // The total is read before individual_tax, which finishes the screen.
        String total = BusinessInsuranceActivityTest.total(insurance);
        insurance.findViewById(R.id.individual_tax).performClick();
        assertTrue(insurance.isFinishing());
        car.restart().start().resume();
        ShadowLooper.idleMainLooper();
        // Summing 5318.20 − 855 − 710 + 2242 − 560.20 + 866.60 − 142 + 448.40 gives 6608.00, where
        // 866.60 = (2242 + 2091) × 0.2 and 448.40 = 2242 × 0.2.
        assertEquals("6608.00", total);
        assertEquals(total, slot(car, 11));
        // 170488.71 − 5318.20 + 6608.00 = 171778.51.
        assertEquals("171778.51", slot(car, 16));
    }

    /** Clicks the given row of the latest choice list. */
    static void pick(int position) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The choice dialogs put their rows in a ListView with id list_view, and the shadow's
        // performItemClick fires that row's listener.
        ListView list = (ListView) dialog.findViewById(R.id.list_view);
        shadowOf(list).performItemClick(position);
        ShadowLooper.idleMainLooper();
    }
}
