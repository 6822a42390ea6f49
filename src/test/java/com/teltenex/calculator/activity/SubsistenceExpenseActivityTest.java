/*
 * Tests the necessary-costs screen as the car loan screen opens it. A price is typed on the car
 * screen, its button is clicked, and the intent that click starts builds this activity. lines()
 * joins the texts of five rows into one string, so each assertion checks every amount and chosen
 * class at once. Class choices use the car test's pick helper, and stored preferences are reset by
 * the car test's own setup.
 */
package com.teltenex.calculator.activity;

import android.content.Intent;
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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubsistenceExpenseActivityTest {

    @Before
    public void freshPreferences() throws Exception {
        // Reuses the car test's reset, so values saved by an earlier test do not carry into these.
        new CarLoanActivityTest().freshPreferences();
    }

    /** Opens the necessary costs as the car screen does, after typing the price (null: none). */
    static SubsistenceExpenseActivity openFromCar(String price) {
        // With a null price, the car screen is built untouched; otherwise the car test's helper
        // types the price first.
        ActivityController<CarLoanActivity> car = price == null
                ? Robolectric.buildActivity(CarLoanActivity.class).setup() : CarLoanActivityTest.carWithPrice(price);
        car.get().findViewById(R.id.car_must_spend).performClick();
        Intent started = shadowOf(car.get()).getNextStartedActivity();
        return Robolectric.buildActivity(SubsistenceExpenseActivity.class, started).setup().get();
    }

    /** The texts of slots 2-6, 8 and 9: sum, purchase tax, 500, vehicle tax and its class, compulsory insurance and its class. */
    static String lines(SubsistenceExpenseActivity a) {
        StringBuilder text = new StringBuilder();
        int[] rows = {R.id.price_one, R.id.price_two, R.id.price_three, R.id.price_four, R.id.price_five};
        for (int row : rows) {
            android.view.ViewGroup group = (android.view.ViewGroup) a.findViewById(row);
            // Starts at child 1, so each row's first child is left out, and collects only the text
            // views after it.
            for (int i = 1; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView) {
                    text.append(((TextView) group.getChildAt(i)).getText()).append('|');
                }
            }
        }
        return text.toString();
    }

    @Test
    public void necessaryCostsOfAPriceAndAnotherClassChosen() {
        SubsistenceExpenseActivity a = openFromCar("150000");
        // Purchase tax is 150000/1.17 × 0.1 = 12820.51, and the sum adds the rest: 12820.51 + 500
        // + 420 + 950 = 14690.51.
        assertEquals("14690.51|12820.51|500.0|420.0|1.0-1.6L|950.0|家用6座以下|", lines(a));

        a.findViewById(R.id.result_4_choose).performClick();
        CarLoanActivityTest.pick(6);
        a.findViewById(R.id.result_5_choose).performClick();
        CarLoanActivityTest.pick(1);
        // The new classes raise vehicle tax to 5280.0 and insurance to 1100.0, and the sum
        // follows: 12820.51 + 500 + 5280 + 1100 = 19700.51.
        assertEquals("19700.51|12820.51|500.0|5280.0|4.0L以上|1100.0|家用6座及以上|", lines(a));
    }

    @Test
    public void blankWhenFirstOpenedAndZerosForAPriceOf0InBothThemes() {
        new AppSettings(RuntimeEnvironment.getApplication()).setThemePos(1);
        // Opened first in the process, with nothing saved yet: blank.
        SubsistenceExpenseActivity a = Robolectric.buildActivity(SubsistenceExpenseActivity.class).setup().get();
        // Opened directly with no price, all amounts are blank, and only the two class names show
        // their defaults.
        assertEquals("||||1.0-1.6L||家用6座以下|", lines(a));
        a.findViewById(R.id.result_5_choose).performClick();
        CarLoanActivityTest.pick(1);
        assertEquals("||||1.0-1.6L||家用6座及以上|", lines(a));

        new AppSettings(RuntimeEnvironment.getApplication()).setThemePos(0);
        a = openFromCar("0");
        // A price of 0 turns every amount into 0.00, including the fixed 500, while the insurance
        // class picked earlier is kept.
        assertEquals("0.00|0.00|0.00|0.00|1.0-1.6L|0.00|家用6座及以上|", lines(a));
    }
}
