/*
 * Checks the calculator's scientific page under Robolectric with Chinese resources. open saves a
 * theme, starts MainActivity, clicks the page button, idles the main looper and picks out the
 * ScienceFragment. press then clicks keys found by their button text and returns the lower display
 * line. The tests cover evaluation order, input rules, both angle modes, error messages, a
 * decimal-comma locale, the history popup, copying and the amount in capitals, key sounds, the
 * tools menu and the English layout. Every test must call open first, since activity and page are
 * set only there.
 */
package com.teltenex.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltenex.calculator.activity.CarLoanActivity;
import com.teltenex.calculator.activity.HouseLoanActivity;
import com.teltenex.calculator.activity.IndividualIncomeTaxActivity;
import com.teltenex.calculator.activity.TaxExchangeActivity;
import com.teltenex.calculator.config.AppSettings;
import com.teltenex.calculator.utils.SimplifiedAmountFormatter;
import com.teltenex.calculator.utils.SoundPlayer;
import com.teltenex.ia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class ScienceFragmentTest {

    /**
     * Both fields are null until open sets them, and each test sets them anew.
     */
    private FragmentActivity activity;
    private ScienceFragment page;

    /** Starts the launcher with the given theme and turns to its second page with its page button. */
    private void open(int theme) {
        // The theme is saved before the activity is built so that the launcher built next starts
        // with it; theme 1 is the brief theme used below.
        new AppSettings(RuntimeEnvironment.getApplication()).setThemePos(theme);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.page_science).performClick();
        // This runs queued main-thread work so the page change has taken effect before the
        // fragments are searched; without it page could stay unset.
        shadowOf(Looper.getMainLooper()).idle();
        // If several ScienceFragments were present the last one would win; if none is present page
        // keeps its old value.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScienceFragment) page = (ScienceFragment) f;
        }
    }

    /**
     * A depth-first search that returns the first Button whose text equals the label exactly, such
     * as "×", "÷" or "n!". It returns null when none matches, and press then fails with a
     * NullPointerException.
     */
    private static View key(View v, String label) {
        if (v instanceof Button && ((Button) v).getText().toString().equals(label)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = key(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Presses the keys by their labels ("DEL" is the delete key) and returns the display. */
    private String press(String... keys) {
        for (String key : keys) {
            (key.equals("DEL") ? view(R.id.btn_del) : key(page.getView(), key)).performClick();
        }
        // equation_TextVeiw2 is the line that shows both the input and the result, while
        // equation_TextVeiw1 shows the finished equation, as "sin(30)=" below.
        return text(R.id.equation_TextVeiw2);
    }

    private View view(int id) {
        return page.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * This reads the TextViewInfo of the toast's own layout, so it works only for toasts built
     * with that view and only after some toast has been shown.
     */
    private String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.TextViewInfo)).getText().toString();
    }

    @Test
    public void launcherSecondPageWorksOutSinInDegrees() {
        open(0);
        // The page starts in degrees, so sin(30) gives exactly 0.5.
        assertEquals("0.5", press("sin", "3", "0", ")", "="));
        assertEquals("sin(30)=", text(R.id.equation_TextVeiw1));
    }

    @Test
    public void precedenceBracketsAndPowersInTheBriefTheme() {
        open(1);
        // 2+3×4 gives 14, not 20, so × binds before +; the brackets in the next line force 20.
        assertEquals("14", press("2", "+", "3", "×", "4", "="));
        assertEquals("20", press("C", "(", "2", "+", "3", ")", "×", "4", "="));
        assertEquals("1024", press("C", "2", "^", "1", "0", "="));
        assertEquals("4", press("C", "√", "(", "1", "6", ")", "="));
        assertEquals("120", press("C", "n!", "5", "="));
        // a result in E notation goes on with the next operator
        assertEquals("1.5E-12", press("C", "1", ".", "5", "÷", "1", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "="));
        assertEquals("3.0E-12", press("×", "2", "="));
    }

    @Test
    public void keysAreRefusedOrPlacedByTheInputRules() {
        open(0);
        // A ")" with no open bracket is refused, so the display stays "5+".
        assertEquals("5+", press("5", "+", ")"));
        // An operator right after "(" is refused.
        assertEquals("(", press("C", "(", "×", "^"));
        // n! places "!" before its number, and a second n! after the number is refused.
        assertEquals("!5", press("C", "n!", "5", "n!"));
        // A leading "+" is refused, while sin inserts "sin(" with its bracket.
        assertEquals("sin(3", press("C", "+", "sin", "3"));
        // Two deletions take back exactly what log added.
        assertEquals("1+", press("C", "1", "+", "log", "DEL", "DEL"));
    }

    @Test
    public void functionsInBothAngleModes() {
        open(0);
        // cos adds "cos(" and the typed "(" adds another, so both ")" are needed; cos(-90°) is 0.
        assertEquals("0", press("cos", "(", "-", "9", "0", ")", ")", "="));
        assertEquals("1", press("C", "ln", "e", ")", "="));
        // log is base 10, so log(100) is 2, while ln(e) above is 1.
        assertEquals("2", press("C", "log", "1", "0", "0", ")", "="));

        // One DRG press switches to radians; the label and a toast confirm it.
        press("C", "DRG");
        assertEquals(page.getString(R.string.radian_system), text(R.id._drg));
        assertEquals(page.getString(R.string.already_radian), toast());
        // sin(-1) and tan(-1) in radians are about -0.841471 and -1.557408; only the leading
        // digits are checked so the display's rounding does not matter.
        assertTrue(press("sin", "(", "-", "1", ")", ")", "=").startsWith("-0.84147"));
        assertTrue(press("C", "tan", "(", "-", "1", ")", ")", "=").startsWith("-1.55740"));
        // In doubles sin(π) is about 1.2E-16, yet the display shows 0.
        assertEquals("0", press("C", "sin", "π", ")", "="));

        // A second DRG goes back to degrees, and the function key turns the keys to their
        // inverses: arcsin(0.5) is 30 degrees.
        press("C", "DRG", page.getString(R.string.function));
        assertEquals(page.getString(R.string.function_1), text(R.id.btn_function));
        assertEquals(View.VISIBLE, view(R.id.sin).getVisibility());
        // the mark drawn above its key, not hidden under the key's elevation
        assertTrue(view(R.id.sin).getZ() >= view(R.id.btn_sin).getZ());
        assertEquals("30", press("sin", "0", ".", "5", ")", "="));
    }

    @Test
    public void domainZeroAndOverflowErrors() {
        open(0);
        // log(0) and tan(90°) are outside the domain, 8÷0 has its own message, and 171! and 10^400
        // exceed the double range (170! is the largest factorial that fits).
        assertEquals(page.getString(R.string.function_error), press("log", "0", ")", "="));
        assertEquals(page.getString(R.string.function_error), press("C", "tan", "9", "0", ")", "="));
        assertEquals(page.getString(R.string.zero), press("C", "8", "÷", "0", "="));
        assertEquals(page.getString(R.string.max), press("C", "n!", "1", "7", "1", "="));
        assertEquals(page.getString(R.string.max), press("C", "1", "0", "^", "4", "0", "0", "="));
        // the next key after a message starts afresh
        assertEquals("7", press("7"));
    }

    @Test
    @Config(qualifiers = "de")
    public void resultsShowInDecimalCommaLocales() {
        open(0);
        // Under German resources the result still shows a decimal point: "0.25", not "0,25".
        assertEquals("12", press("2", "×", "6", "="));
        assertEquals("0.25", press("C", "1", "÷", "4", "="));
    }

    @Test
    public void historyOpensAgainAfterBackAndReplaysARow() {
        open(0);
        press("2", "+", "3", "=");
        view(R.id.bt_record).performClick();
        PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        first.dismiss(); // what the Back key does
        view(R.id.bt_record).performClick();
        PopupWindow second = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        ListView list = (ListView) second.getContentView().findViewById(R.id.listView);
        assertEquals(1, list.getCount());
        // Position 0 is the only row, the 2+3 from above.
        list.performItemClick(null, 0, 0);
        assertFalse(second.isShowing());
        assertEquals("2+3", text(R.id.equation_TextVeiw2));
        assertEquals("5", press("="));
    }

    @Test
    public void copyAndAmountInCapitals() {
        open(0);
        press("1", "2", "3", "=");
        view(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123", clipboard.getText().toString());
        assertEquals(page.getString(R.string.Copied), toast());

        // The amount panel shows what SimplifiedAmountFormatter makes of the result, and a tap on
        // the panel hides it again.
        view(R.id.bt_shift).performClick();
        assertEquals(View.VISIBLE, view(R.id.yesorno_frameLayout).getVisibility());
        assertEquals(SimplifiedAmountFormatter.format(123), text(R.id.convert_TextVeiw));
        view(R.id.yesorno_frameLayout).performClick();
        assertEquals(View.GONE, view(R.id.yesorno_frameLayout).getVisibility());
    }

    @Test
    public void keysSoundAndTheResultIsReadOut() throws Exception {
        open(0);
        // The player is private and loads its sounds on another thread, so it is read by
        // reflection and polled, 100 times 50 ms at most, until sevenId is set.
        Field field = ScienceFragment.class.getDeclaredField("soundPlayer");
        field.setAccessible(true);
        SoundPlayer player = null;
        for (int i = 0; i < 100 && (player == null || player.sevenId == 0); i++) {
            Thread.sleep(50);
            player = (SoundPlayer) field.get(page);
        }
        press("7");
        assertTrue(shadowOf(player.soundPool).wasResourcePlayed(R.raw.seven));
        press("C");
        // the first key of a round builds a new player on a worker thread
        for (int i = 0; i < 100 && (player == field.get(page) || ((SoundPlayer) field.get(page)).equalId == 0); i++) {
            Thread.sleep(50);
        }
        player = (SoundPlayer) field.get(page);
        press("2", "+", "3", "=");
        // The result is read out after the key sound and not at once, so the test polls for the
        // five sound before asserting.
        for (int i = 0; i < 100 && !shadowOf(player.soundPool).wasResourcePlayed(R.raw.five); i++) {
            Thread.sleep(50);
        }
        assertTrue(shadowOf(player.soundPool).wasResourcePlayed(R.raw.equal));
        assertTrue(shadowOf(player.soundPool).wasResourcePlayed(R.raw.five));
        // a large negative result is read by its integer part, as a positive one is
        player.playNumber("-1.5E10");
        assertFalse(shadowOf(player.soundPool).wasResourcePlayed(R.raw.ede));
    }

    @Test
    public void toolsMenuOpensTheFourScreens() {
        open(0);
        // The two arrays are matched by index: each menu item must open the screen at the same
        // position.
        int[] items = {R.id.house_select, R.id.individual_select, R.id.exchange_select, R.id.car_select};
        Class<?>[] screens = {HouseLoanActivity.class, IndividualIncomeTaxActivity.class, TaxExchangeActivity.class, CarLoanActivity.class};
        for (int i = 0; i < items.length; i++) {
            // The menu is opened again each round because choosing an item closes it.
            view(R.id.popup_window).performClick();
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(menu.isShowing());
            menu.getContentView().findViewById(items[i]).performClick();
            // getNextStartedActivity takes the recorded start off the queue, so each round sees
            // only its own.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertFalse(menu.isShowing());
        }
    }

    @Test
    @Config(qualifiers = "en")
    public void englishHidesTheMenuAndTheConversion() {
        open(0);
        // In English the tools menu key is invisible and the conversion key only shows a literal
        // "not support" toast.
        assertEquals(View.INVISIBLE, view(R.id.popup_window).getVisibility());
        view(R.id.bt_shift).performClick();
        assertEquals("not support", toast());
    }
}
