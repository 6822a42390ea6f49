/*
 * Works out what buying a car costs: the price, the necessary costs, the commercial insurance and,
 * for a loan, the down payment, monthly payment and interest. The layout for the chosen theme is
 * bound, and its views are copied into shared fields so the rest of the class works for either
 * theme. Figures pass between this screen and the two detail screens through CarSpendPrefs keys.
 * writeSpend derives the purchase tax and premiums from the price, mustSpend and insurance add up
 * the stored lines, and showTotals writes the results into the SummaryViewModel bound to the
 * layout. A successful calculate sets shown, and only after that are the totals redone when a
 * detail screen closes.
 */
package com.teltenex.calculator.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.teltenex.calculator.config.AppSettings;
import com.teltenex.calculator.config.CarSpendPrefs;
import com.teltenex.calculator.databinding.CarLoanOneBinding;
import com.teltenex.calculator.databinding.CarLoanTwoBinding;
import com.teltenex.calculator.utils.RegisteredDecimalWatcher;
import com.teltenex.calculator.viewmodel.OnRefreshListener;
import com.teltenex.calculator.viewmodel.SummaryViewModel;
import com.teltenex.ia.R;

import java.text.DecimalFormat;
import java.util.Arrays;

/**
 * 购车计算器. The necessary costs and the commercial insurance are written to "car_must_spend"
 * before their detail screens open, and written again from the choices those screens saved when
 * the totals are shown on return.
 */
public class CarLoanActivity extends Activity implements View.OnClickListener, OnRefreshListener {

    /**
     * Only the binding for the current theme is set; the other stays null.
     */
    protected CarLoanOneBinding bindingOne;
    protected CarLoanTwoBinding bindingTwo;
    /**
     * Holds the keyed figures shared with the detail screens.
     */
    protected CarSpendPrefs store;
    protected SummaryViewModel summary;

    private EditText priceInput;
    private EditText loanTaxInput;
    private RadioGroup typeGroup;
    private RadioGroup ratioGroup;
    private RadioGroup durGroup;
    private View loanInputs;
    private View loanLines;
    // The totals are on screen, so they are shown again when a detail screen closes.
    private boolean shown;

    /**
     * Down-payment ratios and loan terms in years, picked by the checked button's position in its
     * group. Each group's buttons must stay in this order, four of them.
     */
    private static final double[] RATIOS = {0.3, 0.4, 0.5, 0.6};
    private static final int[] YEARS = {1, 2, 3, 5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All ten fields start empty, so the result lines stay blank until the first calculate.
        summary = new SummaryViewModel("", "", "", "", "", "", "", "", "", "");
        // Theme 0 gets the "one" layout, and any other theme gets the "two" layout. Both branches
        // fill the same fields, so no later code checks the theme.
        if (new AppSettings(this).getThemePos() == 0) {
            bindingOne = DataBindingUtil.setContentView(this, R.layout.activity_car_loan_one);
            bindingOne.setClickListener(this);
            bindingOne.setViewModel(summary);
            priceInput = bindingOne.inputAmount;
            loanTaxInput = bindingOne.loanTaxInput;
            typeGroup = bindingOne.typeGroup;
            ratioGroup = bindingOne.ratioGroup;
            durGroup = bindingOne.durationGroup;
            loanInputs = bindingOne.guideViewOne;
            loanLines = bindingOne.resultLayout;
        } else {
            bindingTwo = DataBindingUtil.setContentView(this, R.layout.activity_car_loan_two);
            bindingTwo.setClickListener(this);
            bindingTwo.setViewModel(summary);
            priceInput = bindingTwo.editTextAmount;
            loanTaxInput = bindingTwo.loanTax;
            typeGroup = bindingTwo.groupType;
            ratioGroup = bindingTwo.groupRatio;
            durGroup = bindingTwo.groupDur;
            loanInputs = bindingTwo.guideViewOne;
            loanLines = bindingTwo.resultLayout;
        }
        store = CarSpendPrefs.getInstance(this);
        // Each watcher is registered under its input so that onDestroy can unregister it by the
        // input alone. This activity is handed in twice, and its onRefresh does nothing.
        RegisteredDecimalWatcher.register(priceInput, new RegisteredDecimalWatcher(this, priceInput, 10, this));
        RegisteredDecimalWatcher.register(loanTaxInput, new RegisteredDecimalWatcher(this, loanTaxInput, 5, this));
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The rate and ratio inputs show only for the loan option. Any other option hides
                // them.
                loanInputs.setVisibility(checkedId == R.id.loan_pay ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This id closes the screen with the same transition as back.
            case R.id.individual_tax:
                finish();
                overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
                break;
            case R.id.car_calculate:
                // The price is required. The rate is required only when paying by loan, since only
                // then does showTotals read it.
                if (TextUtils.isEmpty(priceInput.getText().toString())) {
                    Toast.makeText(this, getString(R.string.car_price_hint), Toast.LENGTH_SHORT).show();
                } else if (typeGroup.getCheckedRadioButtonId() == R.id.loan_pay
                        && TextUtils.isEmpty(loanTaxInput.getText().toString())) {
                    Toast.makeText(this, getString(R.string.car_rate_empty), Toast.LENGTH_SHORT).show();
                } else {
                    // writeSpend runs first because showTotals reads the stored lines it writes.
                    // shown makes later returns from detail screens redo the totals.
                    writeSpend();
                    shown = true;
                    showTotals();
                }
                break;
            case R.id.car_must_spend:
                // The stored figures are brought up to date with the current price before the
                // detail screen opens, so it starts from them.
                writeSpend();
                startActivity(new Intent(this, SubsistenceExpenseActivity.class));
                overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
                break;
            case R.id.car_insurance:
                writeSpend();
                Intent intent = new Intent(this, BusinessInsuranceActivity.class);
                // The price is passed as the raw field text, which is empty if nothing was typed.
                intent.putExtra("carPrice", priceInput.getText().toString());
                startActivity(intent);
                overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs on the way back from a detail screen, which may have saved other choices.
        // writeSpend derives the premiums again from those choices before the totals are shown.
        if (shown) {
            writeSpend();
            showTotals();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the registrations made in onCreate.
        RegisteredDecimalWatcher.unregister(priceInput);
        RegisteredDecimalWatcher.unregister(loanTaxInput);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
    }

    /**
     * The totals change only on calculate and on return from a detail screen.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Writes what the detail screens start from: "totalPrice" and "result_1" are "" before a price
     * is entered, "0.00" for a price of 0, else the totals; with a price, also the purchase tax
     * and the premiums that follow from the price and the choices saved by the insurance screen.
     */
    private void writeSpend() {
        String text = priceInput.getText().toString();
        // An empty or zero price writes only the two totals and returns, leaving the detail lines
        // as they were.
        if (TextUtils.isEmpty(text) || Double.valueOf(text) == 0) {
            store.putString("totalPrice", TextUtils.isEmpty(text) ? "" : "0.00");
            store.putString("result_1", TextUtils.isEmpty(text) ? "" : "0.00");
            return;
        }
        double price = Double.valueOf(text);
        // 购置税: the price without its 17 % VAT, times 10 %.
        store.putString("price1", formatMoney(price / 1.17 * 0.1));
        // 车辆损失险 459 + 1.088 %, 全车盗抢险 120 + 0.49 %, 自燃损失险 0.15 % of the price.
        store.putString("result_3", formatMoney(459 + price * 0.01088));
        // For a price of 100000: price1 is 100000 / 1.17 × 0.1 = "8547.01", result_3 is 459 + 1088
        // = "1547.00", result_4 is 120 + 490 = "610.00" and result_6 is "150.00".
        store.putString("result_4", formatMoney(120 + price * 0.0049));
        store.putString("result_6", formatMoney(price * 0.0015));
        // 不计免赔 (third party + vehicle damage while checked) × 0.2, 无过失 third party × 0.2.
        double thirdParty = store.getDouble("result_2", "710.0");
        // This reads back the result_3 just written, so the vehicle-damage line must be stored
        // before this step. With 710 and 1547, result_7 is "451.40" and result_8 is "142.00".
        double damage = store.getBoolean("result_3_check", true) ? store.getDouble("result_3", "0") : 0;
        store.putString("result_7", formatMoney((thirdParty + damage) * 0.2));
        store.putString("result_8", formatMoney(thirdParty * 0.2));
        // 车身划痕险: the saved cover in the table of the price band, as the insurance screen's.
        String[] covers = {getString(R.string.dialog_n_1), getString(R.string.dialog_n_2),
                getString(R.string.dialog_n_3), getString(R.string.dialog_n_4), getString(R.string.dialog_w_8)};
        // indexOf gives -1 when the saved label matches none of these, and Math.max turns that
        // into the first cover. The table row depends on the price band: a price of 100000, below
        // 300000, with the first cover gives 400.
        int cover = Math.max(0, Arrays.asList(covers).indexOf(store.getString("result_10_info", covers[0])));
        // The bands are below 300000, below 500000 and above. The fifth label costs 0 in every
        // band.
        double[] scratch = price < 30 * 10000 ? new double[]{400, 570, 760, 1140, 0}
                : price < 50 * 10000 ? new double[]{585, 900, 1170, 1780, 0}
                : new double[]{850, 1100, 1500, 2250, 0};
        store.putString("result_10", formatMoney(scratch[cover]));
        // Both totals are summed last, after every line they read has been written.
        store.putString("totalPrice", formatMoney(mustSpend()));
        store.putString("result_1", formatMoney(insurance(price)));
    }

    // 必要花费: as SubsistenceExpenseActivity sums it.
    private double mustSpend() {
        // price1 plus the other three lines, with "500.0", "420.0" and "950.0" passed as their
        // defaults. With price1 at 8547.01 this gives 10417.01.
        return store.getDouble("price1", "0") + store.getDouble("price2", "500.0")
                + store.getDouble("price3", "420.0") + store.getDouble("price4", "950.0");
    }

    // 商业保险: as BusinessInsuranceActivity sums it, only checked lines counting.
    private double insurance(double price) {
        // result_2 and result_10 count whatever their checks say, and result_5 is a rate on the
        // price. With the figures above and every check set: 710 + 1547 + 610 + 190 + 150 + 451.40
        // + 142 + 50 + 400 = 4250.40.
        return store.getDouble("result_2", "710.0")
                + (store.getBoolean("result_3_check", true) ? store.getDouble("result_3", "0") : 0)
                + (store.getBoolean("result_4_check", true) ? store.getDouble("result_4", "0") : 0)
                + price * store.getDouble("result_5", "0.0019")
                + (store.getBoolean("result_6_check", true) ? store.getDouble("result_6", "0") : 0)
                + (store.getBoolean("result_7_check", true) ? store.getDouble("result_7", "0") : 0)
                + (store.getBoolean("result_8_check", true) ? store.getDouble("result_8", "0") : 0)
                + (store.getBoolean("result_9_check", true) ? store.getDouble("result_9", "50") : 0)
                + store.getDouble("result_10", "0");
    }

    /**
     * Shows the totals for the entered price; a loan adds the down payment, the equal monthly
     * payment and the interest, and its interest counts in the total.
     */
    private void showTotals() {
        String text = priceInput.getText().toString();
        if (TextUtils.isEmpty(text)) {
            // An empty price leaves the shown totals unchanged.
            return;
        }
        double price = Double.valueOf(text);
        // A price of 0 shows both cost lines as 0, matching the "0.00" that writeSpend stores.
        double spend = price == 0 ? 0 : mustSpend();
        double insurance = price == 0 ? 0 : insurance(price);
        double interest = 0;
        boolean loan = typeGroup.getCheckedRadioButtonId() == R.id.loan_pay;
        if (loan) {
            // The checked button's index among the group's children picks the ratio, and the index
            // in durGroup picks the years.
            double ratio = RATIOS[ratioGroup.indexOfChild(findViewById(ratioGroup.getCheckedRadioButtonId()))];
            int months = YEARS[durGroup.indexOfChild(findViewById(durGroup.getCheckedRadioButtonId()))] * 12;
            // The annual percentage becomes a monthly rate: 6 gives 0.005.
            double rate = Double.valueOf(loanTaxInput.getText().toString()) / 100 / 12;
            double loanAmount = price * (1 - ratio);
            // This is the equal-instalment formula. For a price of 100000 at ratio 0.3, one year
            // and 6 %, 70000 is lent over 12 months at about 6024.65 a month, and interest is
            // about 2295.78. A rate of 0 would make the formula 0/0, so the amount is simply
            // split: 70000 / 12 = 5833.33.
            double monthly = rate == 0 ? loanAmount / months
                    : loanAmount * rate * Math.pow(1 + rate, months) / (Math.pow(1 + rate, months) - 1);
            interest = monthly * months - loanAmount;
            summary.downPayment.set(formatMoney(price * ratio));
            summary.monthly.set(formatMoney(monthly));
            summary.interest.set(formatMoney(interest));
        }
        // Without a loan, interest stays 0 and the loan lines are hidden. Their viewmodel fields
        // keep any earlier values.
        loanLines.setVisibility(loan ? View.VISIBLE : View.GONE);
        summary.mustSpend.set(formatMoney(spend));
        summary.insurance.set(formatMoney(insurance));
        summary.price.set(formatMoney(price));
        summary.total.set(formatMoney(price + spend + insurance + interest));
    }

    /**
     * 金额显示格式的转换
     */
    public static String formatMoney(double money) {
        // Always two decimals, at least one whole digit and no grouping: 0.5 gives "0.50" and
        // 1234.567 gives "1234.57".
        return new DecimalFormat("#0.00").format(money);
    }
}
