/*
 * Drives TaxCalculator and DecimalLimitWatcher under Robolectric; calculateTax takes no inputs, so
 * it reads what the preceding parseInputs call stored. Each outcome, accepted or refused, is also
 * checked through the latest toast text.
 */
package com.teltenex.calculator.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.teltenex.ia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaxCalculatorTest {

    /**
     * The application context gives the string resources the toast texts are compared with.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Passes the taxable amount plus 3500 as income with a zero deduction, and fails the test at
     * once if parsing refuses it.
     */
    private String[] taxOn(double taxable) {
        assertTrue(TaxCalculator.parseInputs(context, String.valueOf(taxable + 3500), "0"));
        return TaxCalculator.calculateTax(context);
    }

    @Test
    public void eachBracketHasItsRateAndQuickDeduction() {
        // Income 4500 gives a tax of 30, which is 3% of 1000, and 4470, which is 4500 less 30.
        assertArrayEquals(new String[]{"30.00", "4470.00"}, taxOn(1000));
        // The expected 195 equals 3000 at 10% less 105.
        assertEquals("195.00", taxOn(3000)[0]);
        assertEquals("545.00", taxOn(5500)[0]);
        assertEquals("3995.00", taxOn(20000)[0]);
        assertEquals("9245.00", taxOn(40000)[0]);
        assertEquals("15495.00", taxOn(60000)[0]);
        assertEquals("31495.00", taxOn(100000)[0]);
        // Only the toast from the last call, the 100000 case, is checked.
        assertEquals(context.getString(R.string.individual_check_seven), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Compares the toast's text with the string resource's text.
     */
    private void assertRefused(String income, String deduction, int message) {
        assertFalse(TaxCalculator.parseInputs(context, income, deduction));
        assertEquals(context.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badInputsAreRefusedEachWithItsMessage() {
        assertRefused("", "1000", R.string.individual_check_six);
        assertRefused("10000", "", R.string.individual_check_five);
        assertRefused("10000", "1a", R.string.individual_check_four);
        // Refused although both values are numbers.
        assertRefused("4500", "1000", R.string.individual_check_three);
    }

    @Test
    public void decimalWatcherCutsLongInputAndRefusesASecondDot() {
        EditText edit = new EditText(context);
        edit.addTextChangedListener(new DecimalLimitWatcher(context, edit, 18));
        // Nineteen digits are cut to the limit of 18, with a toast naming the limit.
        edit.setText("1234567890123456789");
        assertEquals("123456789012345678", edit.getText().toString());
        assertEquals(context.getString(R.string.individual_check_one) + 18 + context.getString(R.string.individual_check_two),
                ShadowToast.getTextOfLatestToast());
        // Typing stops before the second dot, keeping "3.".
        edit.setText("3.1.4");
        assertEquals("3.", edit.getText().toString());
        assertEquals(context.getString(R.string.individual_check), ShadowToast.getTextOfLatestToast());
        // A leading dot gets a zero in front of it.
        edit.setText(".5");
        assertEquals("0.5", edit.getText().toString());
    }
}
