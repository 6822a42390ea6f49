/*
 * Runs the launcher's MainActivity under Robolectric in a Simplified Chinese configuration, taps
 * its key views and asserts what the text views, clipboard, toasts, popups, history table and
 * preferences show afterwards. press turns each character into a view id through the parallel KEYS
 * and IDS tables. click then idles the main looper, so work the views post has finished before a
 * test reads them. Every test starts from a fresh activity built in start, and history is read
 * straight from the calculatorNew table through CalculatorDbHelper.
 */
package com.teltenex.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltenex.calculator.activity.CarLoanActivity;
import com.teltenex.calculator.activity.HouseLoanActivity;
import com.teltenex.calculator.activity.IndividualIncomeTaxActivity;
import com.teltenex.calculator.activity.TaxExchangeActivity;
import com.teltenex.calculator.utils.CalculatorDbHelper;
import com.teltenex.ia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The standard page as the launcher shows it: keys tapped, views read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SimpleFragmentTest {
    /**
     * KEYS and IDS are parallel and hold 19 entries each: the character at index i of KEYS taps
     * IDS[i], so a new key must go into both at the same position, and a character missing from
     * KEYS makes indexOf return -1 and the IDS lookup throw.
     */
    private static final String KEYS = "0123456789+-×÷.%=CD";
    private static final int[] IDS = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three,
            R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine,
            R.id.btn_add, R.id.btn_sub, R.id.btn_mul, R.id.btn_div, R.id.btn_dot, R.id.btn_percent,
            R.id.btn_equal, R.id.btn_c, R.id.btn_del};

    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume. The idle afterwards lets
        // startup work posted to the main looper run before any test taps a key.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper; without it, posted updates would still be
        // pending when a test reads a view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the keys, D standing for DEL. */
    private void press(String keys) {
        for (char key : keys.toCharArray()) {
            // For example, '×' sits at index 12 of KEYS, so it taps IDS[12], btn_mul.
            click(IDS[KEYS.indexOf(key)]);
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String result() {
        // The second equation line holds the live input and the result; the first holds the
        // finished equation once = is pressed.
        return text(R.id.equation_TextVeiw2);
    }

    private static PopupWindow latestPopup() {
        // Each opening of a popup is read as the application's latest PopupWindow, which lets the
        // tests tell one opening from the next.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private long historyRows() {
        SQLiteDatabase db = new CalculatorDbHelper(activity).getReadableDatabase();
        // Counts the rows of the calculatorNew table through a new helper on each call.
        return db.compileStatement("select count(*) from calculatorNew").simpleQueryForLong();
    }

    @Test
    public void keysGiveTheResultUnderItsEquation() {
        press("12+3=");
        assertEquals("15", result());
        assertEquals("12+3=", text(R.id.equation_TextVeiw1));
    }

    @Test
    public void operatorsInARowCollapseToTheLastKeepingMinusAsASign() {
        // After "5+×" the × replaces the +, and the - that follows is kept as the sign of the next
        // operand.
        press("5+×");
        assertEquals("5×", result());
        press("-");
        assertEquals("5×-", result());
        // ÷ replaces both the × and the sign, since 5÷4 gives 1.25.
        press("÷4=");
        assertEquals("1.25", result());
        press("C6×-3=");
        assertEquals("-18", result());
    }

    @Test
    public void aNumberTakesOneDotAndADotAfterAResultStartsAtZero() {
        // The second dot of "1..5" and the dot after "2.5" are both dropped, leaving "1.5+2.5".
        press("1..5+2.5.");
        assertEquals("1.5+2.5", result());
        // A dot typed right after a result starts a new number as "0.".
        press("=.");
        assertEquals("0.", result());
    }

    @Test
    public void resultsKeepTheirSignificantDigits() {
        // 1÷8000 keeps all of 0.000125, 1÷3 shows eleven threes, and 1234000 is grouped with
        // commas.
        press("1÷8000=");
        assertEquals("0.000125", result());
        press("1÷3=");
        assertEquals("0.33333333333", result());
        press("1234×1000=");
        assertEquals("1,234,000", result());
    }

    @Test
    @Config(qualifiers = "de")
    public void aDecimalCommaLocaleKeepsThePointAndTheResultCarriesOn() {
        press("1÷4=");
        assertEquals("0.25", result());
        press("+1=");
        assertEquals("1.25", result());
    }

    @Test
    public void percentMovesTheLastOperandsPointTwoPlaces() {
        // 50% shows "0.50", and in "3+45%" only the last operand becomes 0.45. A % right after =
        // leaves the result at 3.45.
        press("50%");
        assertEquals("0.50", result());
        press("C3+45%");
        assertEquals("3+0.45", result());
        press("=%");
        assertEquals("3.45", result());
    }

    @Test
    public void divisionByZeroShowsItsMessageUntilTheNextKey() {
        // A repeated = keeps the message on screen, and only a digit replaces it.
        press("5÷0=");
        assertEquals(activity.getString(R.string.zero), result());
        press("=");
        assertEquals(activity.getString(R.string.zero), result());
        press("7");
        assertEquals("7", result());
    }

    @Test
    public void delRemovesTheLastKeyAndCClearsAll() {
        // Each D removes one key: "123" becomes "12", and removing the last two leaves "0" rather
        // than an empty line.
        press("123D");
        assertEquals("12", result());
        press("DD");
        assertEquals("0", result());
        press("9=C");
        assertEquals("0", result());
        assertEquals("", text(R.id.equation_TextVeiw1));
    }

    @Test
    public void tappingTheEquationLineReloadsItForEditing() {
        press("12+3=");
        // The equation comes back without its =, and the equation line is cleared. "×2=" then
        // gives 18 rather than 30, so the × is worked out before the +.
        click(R.id.equation_TextVeiw1);
        assertEquals("12+3", result());
        assertEquals("", text(R.id.equation_TextVeiw1));
        press("×2=");
        assertEquals("18", result());
    }

    @Test
    public void copyPutsThePlainResultOnTheClipboard() {
        press("1234×1000=");
        // The clipboard receives 1234000 without the group separators shown on screen.
        click(R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1234000", clipboard.getText().toString());
        assertTrue(ShadowToast.showedCustomToast(activity.getString(R.string.Copied), R.id.TextViewInfo));
    }

    @Test
    public void conversionShowsTheAmountInCapitals() {
        press("12+3=");
        // bt_shift writes 15 as the amount in capital characters and shows the yesorno overlay.
        click(R.id.bt_shift);
        assertEquals("壹拾伍圆整", text(R.id.convert_TextVeiw));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.yesorno_frameLayout).getVisibility());
        press("C3-8=");
        // A negative result is converted with its sign and drawn in red.
        click(R.id.bt_shift);
        assertEquals("负伍圆整", text(R.id.convert_TextVeiw));
        assertEquals(Color.RED, ((TextView) activity.findViewById(R.id.convert_TextVeiw)).getCurrentTextColor());
        press("C3-");
        // An equation ending in an operator gives the no_number message instead of an amount.
        click(R.id.bt_shift);
        assertEquals(activity.getString(R.string.no_number), text(R.id.convert_TextVeiw));
        // Tapping the overlay hides it with GONE.
        click(R.id.yesorno_frameLayout);
        assertEquals(View.GONE, activity.findViewById(R.id.yesorno_frameLayout).getVisibility());
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void traditionalLabelConvertsInTraditionalCharacters() {
        press("12+3=");
        click(R.id.bt_shift);
        // Under the zh-rTW qualifier the same amounts come out in traditional characters.
        assertEquals("壹拾伍圓整", text(R.id.convert_TextVeiw));
        press("C3-8=");
        click(R.id.bt_shift);
        assertEquals("負伍圓整", text(R.id.convert_TextVeiw));
    }

    @Test
    @Config(qualifiers = "en")
    public void englishLabelHasNoConversionNorMenuAndSurvivesThe300thKey() {
        click(R.id.bt_shift);
        // In English, bt_shift only shows the "not support" toast, and the menu button stays
        // INVISIBLE.
        assertTrue(ShadowToast.showedCustomToast("not support", R.id.TextViewInfo));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.popup_window).getVisibility());
        // Three hundred presses of C in a row must not stop the keypad from taking "7" afterwards.
        for (int i = 0; i < 300; i++) {
            press("C");
        }
        press("7");
        assertEquals("7", result());
    }

    @Test
    public void historyListsReloadsAndClears() {
        press("12+3=");
        press("2×4=");
        click(R.id.bt_record);
        PopupWindow popup = latestPopup();
        ListView list = popup.getContentView().findViewById(R.id.listView);
        // Both calculations are listed, and position 0 holds the first one, 12+3=.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("12+3=", ((TextView) row.findViewById(R.id.history_equation)).getText().toString());
        assertEquals("15", ((TextView) row.findViewById(R.id.history_result)).getText().toString());
        // Clicking a row dismisses the popup and reloads that equation without its =.
        list.performItemClick(row, 0, 0);
        idle();
        assertFalse(popup.isShowing());
        assertEquals("12+3", result());

        // Closed with Back, the popup opens again.
        click(R.id.bt_record);
        // Every opening builds a new PopupWindow. Dismissing one, as Back does, must not stop the
        // next tap from opening another, which shows.
        PopupWindow second = latestPopup();
        assertNotSame(popup, second);
        second.dismiss();
        click(R.id.bt_record);
        PopupWindow third = latestPopup();
        assertNotSame(second, third);
        assertTrue(third.isShowing());

        // bt_Empty clears the list in the popup and also the database table.
        third.getContentView().findViewById(R.id.bt_Empty).performClick();
        idle();
        assertEquals(0, ((ListView) third.getContentView().findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals(0, historyRows());
    }

    @Test
    public void historyKeepsTheLatestHundred() {
        SQLiteDatabase db = new CalculatorDbHelper(activity).getWritableDatabase();
        for (int i = 0; i < 100; i++) {
            // Seeds 100 rows, "0+0=" through "99+0=", with results 0 to 99.
            db.execSQL("insert into calculatorNew(equation, result) values(?, ?)", new Object[]{i + "+0=", "" + i});
        }
        press("1+1=");
        // A 101st calculation keeps the count at 100 by dropping the oldest row, so the lowest _id
        // now holds "1+0=".
        assertEquals(100, historyRows());
        assertEquals("1+0=", db.compileStatement(
                "select equation from calculatorNew order by _id limit 1").simpleQueryForString());
    }

    @Test
    public void vibrationKeyFlipsItsLabel() {
        assertEquals(activity.getString(R.string.vibration_on), text(R.id.btn_voice));
        click(R.id.btn_voice);
        assertEquals(activity.getString(R.string.vibration_off), text(R.id.btn_voice));
        // The off state is stored as 2 under key "j" in the "saveData" preferences; the 1 passed
        // to getInt is only the default for a missing key.
        assertEquals(2, activity.getSharedPreferences("saveData", 0).getInt("j", 1));
        click(R.id.btn_voice);
        assertEquals(activity.getString(R.string.vibration_on), text(R.id.btn_voice));
    }

    @Test
    public void menuOpensTheFourScreens() {
        // entries and screens are parallel: menu entry i must start screens[i].
        int[] entries = {R.id.house_select, R.id.individual_select, R.id.exchange_select, R.id.car_select};
        Class<?>[] screens = {HouseLoanActivity.class, IndividualIncomeTaxActivity.class,
                TaxExchangeActivity.class, CarLoanActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(R.id.popup_window);
            PopupWindow menu = latestPopup();
            assertTrue(menu.isShowing());
            menu.getContentView().findViewById(entries[i]).performClick();
            idle();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // activity its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertFalse(menu.isShowing());
        }
    }
}
