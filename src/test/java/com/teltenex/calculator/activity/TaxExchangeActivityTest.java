/*
 * Tests the currency converter against the rule's back end. The tests read the "app_tax"
 * preferences to tell when rates have arrived. An amount keyed into one row fills the other two
 * rows at those rates. Tapping a row's name opens TaxChoose, whose result replaces that row's
 * currency and is kept for the next screen. Replies come from off the main thread, so waitUntil
 * polls while idling the main looper, and press lets a frame pass after each tap.
 */
package com.teltenex.calculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltenex.calculator.BackEndRule;
import com.teltenex.calculator.config.AppSettings;
import com.teltenex.calculator.databinding.TaxExchangeThreeBinding;
import com.teltenex.calculator.viewmodel.ConversionViewModel;
import com.teltenex.ia.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaxExchangeActivityTest {

    // The stand-in's rates from stubs/backend/currencies.txt: CNY 6.4226, USD 1, EUR 0.8613, JPY 110.25 per US dollar.
    private static final double CNY_USD = 0.1557, CNY_EUR = 0.134105, CNY_JPY = 17.1659;

    @Rule
    public BackEndRule backEnd = new BackEndRule();

    /**
     * The preferences the screen writes; the keys used here are rate2, rate3, title3 and title5.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_tax", Context.MODE_PRIVATE);

    @Test
    public void anAmountInOneRowFillsTheOthersFromTheServiceRatesInBothThemes() {
        for (int theme = 0; theme < 2; theme++) {
            new AppSettings(RuntimeEnvironment.getApplication()).setThemePos(theme);
            // Cleared, so the wait below ends only once this screen has fetched and saved a new
            // rate3.
            prefs.edit().clear().commit();
            Activity activity = open();
            waitUntil(() -> prefs.contains("rate3"));

            assertRow(activity, R.id.name_1, "CNY", "人民币");
            assertRow(activity, R.id.name_2, "USD", "美元");
            assertRow(activity, R.id.name_3, "EUR", "欧元");
            press(activity, R.id.num_1, R.id.num_0, R.id.num_0);
            assertEquals("100", text(activity, R.id.edit_1));
            assertEquals(100 * CNY_USD, number(activity, R.id.edit_2), 1e-9);
            assertEquals(100 * CNY_EUR, number(activity, R.id.edit_3), 1e-9);

            // Tapping edit_2 makes the second row the input: 10 USD becomes 10 / 0.1557 CNY and 10
            // × 0.134105 / 0.1557 EUR.
            press(activity, R.id.edit_2, R.id.num_1, R.id.num_0);
            assertEquals(10 / CNY_USD, number(activity, R.id.edit_1), 1e-9);
            assertEquals(10 * CNY_EUR / CNY_USD, number(activity, R.id.edit_3), 1e-9);
        }
    }

    @Test
    public void aCurrencyChosenFromTheServiceListIsRatedAndRemembered() {
        Activity activity = open();
        waitUntil(() -> prefs.contains("rate3"));
        press(activity, R.id.num_1, R.id.num_0, R.id.num_0, R.id.name_2);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        TaxChoose choose = Robolectric.buildActivity(TaxChoose.class, chooser).setup().get();
        RecyclerView list = choose.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getItemCount());
        // Measuring and laying out the list creates its view holders, so position 3 can be looked
        // up.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View jpy = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("JPY", ((TextView) jpy.findViewById(R.id.code)).getText().toString());
        jpy.performClick();

        // The chooser sets result code 65, and receiveResult hands the result back to the
        // converter by hand.
        assertEquals(65, shadowOf(choose).getResultCode());
        shadowOf(activity).receiveResult(chooser, 65, shadowOf(choose).getResultIntent());
        // The second row's choice is saved as title3, and the wait lets it be rated first.
        waitUntil(() -> "JPY".equals(prefs.getString("title3", null)));
        assertRow(activity, R.id.name_2, "JPY", "日元");
        // The second row now shows 100 CNY in yen, 100 × 17.1659, while the third row keeps its
        // euro value.
        assertEquals(100 * CNY_JPY, number(activity, R.id.edit_2), 1e-9);
        assertEquals(100 * CNY_EUR, number(activity, R.id.edit_3), 1e-9);

        // A new screen reads the saved choice back.
        assertRow(open(), R.id.name_2, "JPY", "日元");
    }

    @Test
    public void keysFollowTheInputRules() {
        Activity activity = open();
        // The wait ends on either the rates or a toast, so the key checks run whether or not the
        // fetch succeeded.
        waitUntil(() -> prefs.contains("rate3") || ShadowToast.shownToastCount() > 0);

        // 00 and then 0 on an empty field still give a single 0.
        press(activity, R.id.num_00, R.id.num_0);
        assertEquals("0", text(activity, R.id.edit_1));
        press(activity, R.id.num_c, R.id.num_dot, R.id.num_5);
        assertEquals("0.5", text(activity, R.id.edit_1));
        press(activity, R.id.num_dot);
        assertEquals("0.", text(activity, R.id.edit_1));
        assertEquals(activity.getString(R.string.individual_check), ShadowToast.getTextOfLatestToast());

        press(activity, R.id.num_c);
        assertEquals("", text(activity, R.id.edit_1) + text(activity, R.id.edit_2) + text(activity, R.id.edit_3));
        // Seven pairs give 14 digits, so the fifteenth key is refused, and the toast names the
        // limit of 14.
        for (int i = 0; i < 7; i++) {
            press(activity, R.id.num_1, R.id.num_2);
        }
        press(activity, R.id.num_3);
        assertEquals("12121212121212", text(activity, R.id.edit_1));
        assertEquals(activity.getString(R.string.individual_check_one) + "14" + activity.getString(R.string.individual_check_two),
                ShadowToast.getTextOfLatestToast());

        press(activity, R.id.num_c, R.id.num_1, R.id.num_2, R.id.num_del);
        assertEquals("1", text(activity, R.id.edit_1));
        // One CNY in the second row equals the saved rate2, or 0.1557 if nothing was saved.
        assertEquals(Double.parseDouble(prefs.getString("rate2", "0.1557")), number(activity, R.id.edit_2), 1e-9);
        // Deleting the last digit empties all three rows.
        press(activity, R.id.num_del);
        assertEquals("", text(activity, R.id.edit_1) + text(activity, R.id.edit_2) + text(activity, R.id.edit_3));
    }

    @Test
    public void noServiceGivesNetCheckAndKeepsTheSavedRates() {
        // The back end is stopped before the screen opens, so the seeded rates are used: 5 × 2 =
        // 10 and 5 × 3 = 15.
        backEnd.stop();
        prefs.edit().putString("rate2", "2").putString("rate3", "3").commit();
        Activity activity = open();
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(activity.getString(R.string.net_check), ShadowToast.getTextOfLatestToast());
        press(activity, R.id.num_5);
        assertEquals(10, number(activity, R.id.edit_2), 1e-9);
        assertEquals(15, number(activity, R.id.edit_3), 1e-9);

        // The chooser, opened on its own, fails in the same way and shows a second net_check
        // toast.
        Robolectric.buildActivity(TaxChoose.class).setup();
        waitUntil(() -> ShadowToast.shownToastCount() > 1);
        assertEquals(activity.getString(R.string.net_check), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeTheServiceRefusesGivesTaxServer() {
        // A title5 of XXX gets the tax_server toast, and no rate3 is saved.
        prefs.edit().putString("title5", "XXX").commit();
        Activity activity = open();
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(activity.getString(R.string.tax_server), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("rate3"));
    }

    private static Activity open() {
        return Robolectric.buildActivity(TaxExchangeActivity.class).setup().get();
    }

    /** Idles the main looper until the app's network threads have posted what the condition waits for. */
    private static void waitUntil(BooleanSupplier condition) {
        // Up to 200 turns of 50 ms, about ten seconds. The final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interruption fails the test rather than being ignored.
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void press(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            // a frame passes between two taps: the binding writes the model's changes to the views
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static double number(Activity activity, int id) {
        return Double.parseDouble(text(activity, id));
    }

    @Test
    public void theThirdBindingShowsItsModelAndPassesOnClicks() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_tax_exchange_one, null);
        TaxExchangeThreeBinding binding = new TaxExchangeThreeBinding(null, root);
        final List<View> clicked = new ArrayList<>();
        // Ids 3 and 2 take the model and the click listener here. setVariable returns true only
        // for a variable the binding has, so each assert proves its id is accepted.
        assertTrue(binding.setVariable(3, new ConversionViewModel("CNY", "人民币", "USD", "美元", "EUR", "欧元", "100", "", "")));
        assertTrue(binding.setVariable(2, (View.OnClickListener) clicked::add));
        // Bindings are applied later, so they are run now to write the model's CNY into the view
        // before it is read.
        binding.executePendingBindings();
        assertEquals("CNY", binding.fromCodeView.getText().toString());
        binding.rowOne.performClick();
        assertEquals(binding.rowOne, clicked.get(0));
    }

    private static void assertRow(Activity activity, int row, String code, String name) {
        ViewGroup group = activity.findViewById(row);
        // Child 0 of a row holds the code and child 1 the name.
        assertEquals(code + " " + name, ((TextView) group.getChildAt(0)).getText() + " " + ((TextView) group.getChildAt(1)).getText());
    }
}
