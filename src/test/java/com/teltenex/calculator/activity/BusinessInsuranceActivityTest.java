/*
 * Tests the commercial insurance screen as the car loan screen opens it, by replaying the intent
 * CarLoanActivity starts. The rows are read as one pipe-joined string whose figures show how
 * unchecking lines, picking covers from choice dialogs and typing the passenger amount change each
 * line and the total. It shares setup with CarLoanActivityTest, whose preference reset,
 * carWithPrice and pick it calls, and it offers its own static helpers back to that test.
 */
package com.teltenex.calculator.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.teltenex.calculator.config.AppSettings;
import com.teltenex.ia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BusinessInsuranceActivityTest {

    /**
     * The ten rows in screen order; price_one holds the total in its child 1.
     */
    private static final int[] ROWS = {R.id.price_one, R.id.price_two, R.id.price_three, R.id.price_four,
            R.id.price_five, R.id.price_six, R.id.price_seven, R.id.price_eight, R.id.price_nine, R.id.price_ten};

    @Before
    public void freshPreferences() throws Exception {
        // Clears the CarSpendPrefs instance cached by an earlier test, so saved choices don't
        // carry across tests.
        new CarLoanActivityTest().freshPreferences();
    }

    /** Opens the insurance as the car screen does, after typing the price (null: none). */
    static BusinessInsuranceActivity openFromCar(String price) {
        // A null price builds the car screen with its price field left untouched; otherwise
        // carWithPrice types the price first.
        ActivityController<CarLoanActivity> car = price == null
                ? Robolectric.buildActivity(CarLoanActivity.class).setup() : CarLoanActivityTest.carWithPrice(price);
        car.get().findViewById(R.id.car_insurance).performClick();
        // Building the insurance screen from the very intent the car screen started gives it the
        // same extras, such as carPrice, that it gets in the app.
        Intent started = shadowOf(car.get()).getNextStartedActivity();
        BusinessInsuranceActivity a = Robolectric.buildActivity(BusinessInsuranceActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** The amounts and labels of the ten rows, the total first. */
    static String lines(BusinessInsuranceActivity a) {
        StringBuilder text = new StringBuilder();
        for (int row : ROWS) {
            ViewGroup group = (ViewGroup) a.findViewById(row);
            // Child 0 of each row is skipped. Check boxes are TextViews too, so CompoundButton is
            // excluded to keep their text out, while the passenger EditText is kept.
            for (int i = 1; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView && !(group.getChildAt(i) instanceof CompoundButton)) {
                    // Every text is followed by '|', so an empty amount still leaves its place in
                    // the string, as in "||".
                    text.append(((TextView) group.getChildAt(i)).getText()).append('|');
                }
            }
        }
        return text.toString();
    }

    static String total(BusinessInsuranceActivity a) {
        return ((TextView) ((ViewGroup) a.findViewById(R.id.price_one)).getChildAt(1)).getText().toString();
    }

    static void click(BusinessInsuranceActivity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static EditText passenger(BusinessInsuranceActivity a) {
        // The passenger amount is the EditText at child 1 of the ninth row.
        return (EditText) ((ViewGroup) a.findViewById(R.id.price_nine)).getChildAt(1);
    }

    static void type(BusinessInsuranceActivity a, String text) {
        // setText fires the screen's text watcher; the idle lets the total it recomputes show up.
        passenger(a).setText(text);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void insuranceOfAPriceUncheckChooseAndType() {
        BusinessInsuranceActivity a = openFromCar("150000");
        // At price 150000 the total is the sum of the checked lines: 710 + 2091 + 855 + 285 + 225
        // + 560.20 + 142 + 50 + 400 = 5318.20.
        assertEquals("5318.20|710.0|赔付额度5万|2091.00|855.00|285.00|国产玻璃|225.00|560.20|142.00|50|400.00|赔付额度2千|",
                lines(a));

        click(a, R.id.result_6_check);
        // 5318.20 − 225.00 = 5093.20; the unchecked line keeps showing its 225.00.
        assertEquals("5093.20", total(a));

        click(a, R.id.result_2_choose);
        CarLoanActivityTest.pick(1);
        // 1026 for 10万; non-deductible (1026 + 2091) × 0.2, no-fault 1026 × 0.2.
        assertEquals("5535.60|1026.0|赔付额度10万|2091.00|855.00|285.00|国产玻璃|225.00|623.40|205.20|50|400.00|赔付额度2千|",
                lines(a));

        type(a, "");
        // An empty passenger field counts as 0 (5535.60 − 50), and "100" adds 100.
        assertEquals("5485.60", total(a));
        type(a, "100");
        assertEquals("5585.60", total(a));
    }

    @Test
    public void onlyCheckedLinesCountAndTheLinesOfTheThirdPartyCover() {
        new AppSettings(RuntimeEnvironment.getApplication()).setThemePos(1);
        BusinessInsuranceActivity a = openFromCar("150000");
        // 5318.20 − 2091 − 560.20 + 142 = 2809.00, and the theme set just before must not change
        // the figures.
        click(a, R.id.result_3_check);
        // Vehicle damage out: -2091, and the non-deductible line falls from 560.20 to 710 × 0.2.
        assertEquals("2809.00|710.0|赔付额度5万|2091.00|855.00|285.00|国产玻璃|225.00|142.00|142.00|50|400.00|赔付额度2千|",
                lines(a));
        for (int id : new int[]{R.id.result_4_check, R.id.result_6_check, R.id.result_7_check,
                R.id.result_8_check, R.id.result_9_check}) {
            // Takes away 855 + 225 + 142 + 142 + 50 from 2809.00, leaving 1395.00.
            click(a, id);
        }
        assertEquals("1395.00", total(a)); // 710 + 285 + 400
        click(a, R.id.result_2_choose);
        CarLoanActivityTest.pick(7);
        click(a, R.id.result_5_choose);
        CarLoanActivityTest.pick(1);
        click(a, R.id.result_10_choose);
        CarLoanActivityTest.pick(3);
        // No third-party cover: 0, and both lines computed from it 0; imported glass, 2万 scratch.
        assertEquals("1605.00|0.0|不投保|2091.00|855.00|465.00|进口玻璃|225.00|0.00|0.00|50|1140.0|赔付额度2万|",
                lines(a));
    }

    @Test
    public void passengerWatcherAndTheBlankAndZeroStates() {
        BusinessInsuranceActivity a = openFromCar(null);
        // With no price every amount is blank and only the choice labels show; picking a cover
        // keeps the total blank.
        assertEquals("||赔付额度5万||||国产玻璃||||||赔付额度2千|", lines(a));
        click(a, R.id.result_2_choose);
        CarLoanActivityTest.pick(2);
        assertEquals("", total(a));

        a = openFromCar("0");
        // At price 0 every amount is 0.00, and the third-party label is the one picked on the
        // first screen, still saved within this test.
        assertEquals("0.00|0.00|赔付额度15万|0.00|0.00|0.00|国产玻璃|0.00|0.00|0.00|0.00|0.00|赔付额度2千|", lines(a));
        type(a, ".");
        // A lone dot becomes "0.". A second dot is refused with the individual_check toast, and
        // the text is cut back to "1.".
        assertEquals("0.", passenger(a).getText().toString());
        type(a, "1.2.");
        assertEquals("1.", passenger(a).getText().toString());
        assertEquals(a.getString(R.string.individual_check), ShadowToast.getTextOfLatestToast());
        type(a, "1234567");
        // The passenger amount takes at most six characters and shows a toast when cut. At price 0
        // the total stays 0.00 whatever passenger amount is typed.
        assertEquals("123456", passenger(a).getText().toString());
        assertEquals("最多只能输入6位", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", total(a));
        // the leading 1 of 100 deleted: one zero left, the cursor before it
        type(a, "100");
        passenger(a).setSelection(1);
        passenger(a).getText().delete(0, 1);
        assertEquals("0", passenger(a).getText().toString());
        assertEquals(0, passenger(a).getSelectionStart());
    }
}
