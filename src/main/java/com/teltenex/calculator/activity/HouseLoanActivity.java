/*
 * The house-loan form. A loan type of business, fund or a combination of both picks which amount
 * and rate rows are shown. The term comes from a dialog listing 1 to 30 years and shows through
 * the StatusViewModel bound to the layout. Calculate checks only the rows the type uses, then
 * passes every field's text and the term in months to HouseLoanResultActivity. The "one" layout is
 * used for theme 0 and the "two" layout otherwise, and both fill the same fields.
 */
package com.teltenex.calculator.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.teltenex.calculator.config.AppSettings;
import com.teltenex.calculator.databinding.HouseLoanOneBinding;
import com.teltenex.calculator.databinding.HouseLoanTwoBinding;
import com.teltenex.calculator.utils.DecimalLimitWatcher;
import com.teltenex.calculator.viewmodel.StatusViewModel;
import com.teltenex.ia.R;

/**
 * The house-loan form: loan type, amounts in 10,000 yuan, annual rates in percent and the term in
 * years. Calculate checks the inputs, which HouseLoanResultActivity takes as they come, and opens
 * it with the term in months.
 */
public class HouseLoanActivity extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Only the binding for the current theme is set; the other stays null.
     */
    protected HouseLoanOneBinding bindingOne;
    protected HouseLoanTwoBinding bindingTwo;

    // The term text shown in the binding's term view.
    protected StatusViewModel term;

    /**
     * Amount and rate inputs for the business and fund parts, and the row views whose visibility
     * follows the type.
     */
    protected EditText businessLoan, businessTax, fundLoan, fundTax;
    protected View contentOne, contentTwo, contentThree, contentFour, loanOne, loanTwo;

    // 0 business, 1 fund, 2 combination: the result screen's "type".
    private int type = 0;

    /**
     * The chosen term in years, from 1 to 30.
     */
    private int years;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before binding so both layouts get the same viewmodel.
        term = new StatusViewModel();
        RadioGroup groupType;
        if (new AppSettings(this).getThemePos() == 0) {
            bindingOne = DataBindingUtil.setContentView(this, R.layout.activity_house_loan_one);
            bindingOne.setViewModel(term);
            bindingOne.setClickListener(this);
            groupType = bindingOne.groupType;
            businessLoan = bindingOne.businessLoanAmount;
            businessTax = bindingOne.businessTaxAmount;
            fundLoan = bindingOne.fundLoanAmount;
            fundTax = bindingOne.fundTaxAmount;
            contentOne = bindingOne.contentOne;
            contentTwo = bindingOne.contentTwo;
            contentThree = bindingOne.contentThree;
            contentFour = bindingOne.contentFour;
            loanOne = bindingOne.loanOne;
            loanTwo = bindingOne.loanTwo;
        } else {
            bindingTwo = DataBindingUtil.setContentView(this, R.layout.activity_house_loan_two);
            bindingTwo.setViewModel(term);
            bindingTwo.setClickListener(this);
            groupType = bindingTwo.groupType;
            businessLoan = bindingTwo.businessLoanInput;
            businessTax = bindingTwo.businessTaxInput;
            fundLoan = bindingTwo.fundLoanInput;
            fundTax = bindingTwo.fundTaxInput;
            contentOne = bindingTwo.contentOneLayout;
            contentTwo = bindingTwo.contentTwoLayout;
            contentThree = bindingTwo.contentThreeLayout;
            contentFour = bindingTwo.contentFourLayout;
            loanOne = bindingTwo.loanOneGuide;
            loanTwo = bindingTwo.loanTwoGuide;
        }
        groupType.setOnCheckedChangeListener(this);
        // The amount fields get 8 as the watcher's limit and the rate fields get 6.
        businessLoan.addTextChangedListener(new DecimalLimitWatcher(this, businessLoan, 8));
        businessTax.addTextChangedListener(new DecimalLimitWatcher(this, businessTax, 6));
        fundLoan.addTextChangedListener(new DecimalLimitWatcher(this, fundLoan, 8));
        fundTax.addTextChangedListener(new DecimalLimitWatcher(this, fundTax, 6));
        // Starts at 30 years, shown as 30 years and 360 months.
        setTerm(30);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id outside these three leaves type as it was.
        switch (checkedId) {
            case R.id.business:
                type = 0;
                break;
            case R.id.fund:
                type = 1;
                break;
            case R.id.combination:
                type = 2;
                break;
        }
        // Business rows for types 0 and 2, fund rows for 1 and 2, the dividers between them for 2.
        int business = type != 1 ? View.VISIBLE : View.GONE;
        // For the fund type (1): the business rows are gone, the fund rows are visible and the
        // dividers are gone.
        int fund = type != 0 ? View.VISIBLE : View.GONE;
        int both = type == 2 ? View.VISIBLE : View.GONE;
        contentOne.setVisibility(business);
        contentThree.setVisibility(business);
        contentTwo.setVisibility(fund);
        contentFour.setVisibility(fund);
        loanOne.setVisibility(both);
        loanTwo.setVisibility(both);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both ids simply leave the screen.
            case R.id.individual_tax:
            case R.id.house_close:
                onBackPressed();
                break;
            case R.id.house_term:
            // The term row and its chooser both open the same dialog.
            case R.id.house_term_choose:
                showTermDialog();
                break;
            case R.id.house_calculate:
                calculate();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
    }

    private void setTerm(int years) {
        this.years = years;
        // The message gets both the years and the months: 20 gives 20 and 240.
        term.message.set(getString(R.string.house_term, years, years * 12));
    }

    private void showTermDialog() {
        // Thirty labels, where position 0 is 1 year and position 29 is 30 years.
        final String[] yearLabels = new String[30];
        for (int i = 0; i < yearLabels.length; i++) {
            yearLabels[i] = getString(R.string.house_year, i + 1);
        }
        // The dialog is created before the list so the click listener can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item, yearLabels);
        // Inflated with no parent; the dialog gives the view its place through setView.
        View view = LayoutInflater.from(this).inflate(R.layout.alertdialog, null);
        TextView titleView = view.findViewById(R.id.title_view);
        titleView.setText(getString(R.string.house_term_title));
        ListView listView = view.findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The list position plus one is the number of years: a tap on the fifth row sets
                // 5.
                setTerm(position + 1);
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
    }

    private void calculate() {
        // The business fields are checked unless the type is fund only. The || stops at the first
        // bad field, so one message shows and that field takes the focus. With type 2 and an empty
        // fund rate, both business fields and the fund amount pass and the fund rate fails.
        if (type != 1 && (!checkInput(businessLoan, R.string.house_loan_check) || !checkInput(businessTax, R.string.house_tax_check))) {
            return;
        }
        if (type != 0 && (!checkInput(fundLoan, R.string.house_loan_check) || !checkInput(fundTax, R.string.house_tax_check))) {
            return;
        }
        Intent intent = new Intent(this, HouseLoanResultActivity.class);
        intent.putExtra("type", type);
        // All four texts are sent whatever the type, so the unused ones may be empty. The result
        // screen picks among them by "type".
        intent.putExtra("businessLoan", businessLoan.getText().toString());
        intent.putExtra("businessTax", businessTax.getText().toString());
        intent.putExtra("fundLoan", fundLoan.getText().toString());
        intent.putExtra("fundTax", fundTax.getText().toString());
        // The term is sent in months as text: 30 years gives "360".
        intent.putExtra("mortgage", String.valueOf(years * 12));
        startActivity(intent);
        overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
    }

    // An empty or zero field shows its message and takes the focus. The watcher allows one dot
    // only and makes a leading dot "0.", so the text parses.
    private boolean checkInput(EditText input, int message) {
        String text = input.getText().toString();
        // Negative values are rejected along with zero, so "0" and "0.0" both fail.
        if (TextUtils.isEmpty(text) || Double.parseDouble(text) <= 0) {
            Toast.makeText(this, getString(message), Toast.LENGTH_SHORT).show();
            input.requestFocus();
            return false;
        }
        return true;
    }
}
