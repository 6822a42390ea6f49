/*
 * Runs the income tax screen under both theme positions, each with its own binding, and checks
 * calculating, the empty-salary toast, reset and closing. The theme is saved before each activity
 * is built, and the result views are taken from the binding that theme fills. Each click idles the
 * main looper so posted updates reach the views before they are read.
 */
package com.teltenex.calculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.teltenex.calculator.config.AppSettings;
import com.teltenex.ia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndividualIncomeTaxActivityTest {

    /**
     * The theme position is stored before the build, so the new activity starts under it.
     */
    private IndividualIncomeTaxActivity start(int themePos) {
        new AppSettings(RuntimeEnvironment.getApplication()).setThemePos(themePos);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndividualIncomeTaxActivity.class);
        return Robolectric.buildActivity(IndividualIncomeTaxActivity.class, intent).setup().get();
    }

    private static void click(IndividualIncomeTaxActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void calculatesShowsErrorsResetsAndClosesInBothThemes() {
        for (int theme = 0; theme < 2; theme++) {
            IndividualIncomeTaxActivity activity = start(theme);
            EditText salary = activity.findViewById(R.id.salary_text);
            EditText insurance = activity.findViewById(R.id.insurance_text);
            // Only the current theme's binding holds the result views, so the text view is picked
            // by theme.
            TextView taxText = theme == 0 ? activity.bindingOne.taxText : activity.bindingTwo.taxText;
            TextView afterTaxText = theme == 0 ? activity.bindingOne.afterTaxText : activity.bindingTwo.afterTaxText;

            salary.setText("10000");
            insurance.setText("1000");
            click(activity, R.id.individual_calculator);
            // A salary of 10000 with 1000 of insurance gives 545.00 of tax, and 10000 − 1000 − 545
            // = 8455.00 after tax.
            assertEquals("545.00", taxText.getText().toString());
            assertEquals("8455.00", afterTaxText.getText().toString());

            salary.setText("");
            click(activity, R.id.individual_calculator);
            assertEquals(activity.getString(R.string.individual_check_six), ShadowToast.getTextOfLatestToast());
            // A refused calculation also blanks the earlier results.
            assertEquals("", taxText.getText().toString());
            assertEquals("", afterTaxText.getText().toString());

            salary.setText("10000");
            click(activity, R.id.individual_reset);
            assertEquals("", salary.getText().toString());
            assertEquals("", insurance.getText().toString());

            // Clicking individual_tax finishes the activity.
            click(activity, R.id.individual_tax);
            assertTrue(activity.isFinishing());
        }
    }
}
