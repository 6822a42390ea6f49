/*
 * Shows an equal-installment (annuity) repayment plan for a commercial loan, a fund loan or both.
 * It follows the same path as the equal-principal screen: setLoanParams stores the scaled values
 * and keeps the raw inputs in the arguments, and onCreateView restores them, inflates a themed
 * layout and calls calculate. calculate fills the monthly payment, interest and total, plus a
 * table in which every row has the same payment. Interest and total are shown in units of ten
 * thousand.
 */
package com.teltenex.calculator.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltenex.calculator.adapter.HouseAdapter;
import com.teltenex.calculator.config.AppSettings;
import com.teltenex.calculator.viewmodel.CurrencyInfo;
import com.teltenex.ia.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PrincipalFragment extends Fragment implements View.OnClickListener {
    protected TextView monthPay, interestPay, totalRental;
    protected ImageView guideMark;
    protected LinearLayout billTitle;
    protected RecyclerView billContent;
    protected FrameLayout billDetail;
    private int mode, periods;
    private double
            commercialAmount, commercialRate,
            fundAmount, fundRate;
    protected View view;

    /**
     * Amounts are multiplied by 10000 and rates turned from percent into fractions; because the
     * bundle keeps the unscaled inputs, replaying them from onCreateView does not scale twice.
     */
    public PrincipalFragment setLoanParams(int mode, int periods, double commercial, double rate1, double fund, double rate2) {
        this.mode = mode;
        this.periods = periods;
        commercialAmount = 10000 * commercial;
        commercialRate = rate1 / 100;
        fundAmount = 10000 * fund;
        fundRate = rate2 / 100;
        // Kept in the arguments too, for the fragment that the system rebuilds after a rotation.
        Bundle arguments = new Bundle();
        arguments.putDoubleArray("loan", new double[]{mode, periods, commercial, rate1, fund, rate2});
        setArguments(arguments);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments exist only after setLoanParams; without that call this line throws
        // NullPointerException.
        double[] loan = getArguments().getDoubleArray("loan");
        setLoanParams((int) loan[0], (int) loan[1], loan[2], loan[3], loan[4], loan[5]);
        int themePos = new AppSettings(getActivity()).getThemePos();
        if (themePos == 0) {
            view = inflater.inflate(R.layout.fragment_principal_one, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_principal_two, container, false);
        }
        monthPay = view.findViewById(R.id.month_pay);
        interestPay = view.findViewById(R.id.interest_pay);
        totalRental = view.findViewById(R.id.total_rental);
        guideMark = view.findViewById(R.id.guide_mark);
        billDetail = view.findViewById(R.id.bill_detail);
        billTitle = view.findViewById(R.id.bill_title);
        billContent = view.findViewById(R.id.bill_content);
        billContent.setLayoutManager(new LinearLayoutManager(getContext()));
        interestPay.setSelected(true);
        totalRental.setSelected(true);
        calculate();
        return view;
    }

    /**
     * Mode 0 uses the commercial loan, 1 the fund loan and 2 both; any other mode leaves the
     * fields empty but still wires the header click.
     */
    private void calculate() {
        switch (mode) {
            case 0:
                showEqualInstallment(commercialAmount, commercialRate);
                break;
            case 1:
                showEqualInstallment(fundAmount, fundRate);
                break;
            case 2:
                showCombinedEqualInstallment(commercialAmount, commercialRate, fundAmount, fundRate);
                break;
        }
        billDetail.setOnClickListener(this);
    }

    /**
     * With periods 0, compound is 1, the payment divides by zero and the table has no rows.
     */
    private void showEqualInstallment(double totalAmount, double rate) {
        double monthRate = rate / 12;
        double compound = Math.pow(1 + monthRate, periods);
        // Annuity formula. E.g. 120000 over 12 months at 6%: monthRate 0.005, compound ≈ 1.0617,
        // payment ≈ 10327.97. A zero rate gives 0/0 and NaN.
        double payment = monthRate * totalAmount * compound / (compound - 1);
        // With the example above, totalPay is about 123935.6, so interestPay shows (123935.6 -
        // 120000) / 10000 ≈ 0.39.
        double totalPay = payment * periods;
        DecimalFormat df = new DecimalFormat("#0.00");
        // The payment never changes, so one formatted string serves every row.
        String paymentText = df.format(payment);
        monthPay.setText(paymentText);
        interestPay.setText(df.format((totalPay - totalAmount) / 10000));
        totalRental.setText(df.format(totalPay / 10000));
        List<CurrencyInfo> list = new ArrayList<>();
        for (int i = 1; i <= periods; i++) {
            CurrencyInfo row = new CurrencyInfo();
            row.month = String.valueOf(i);
            row.payment = paymentText;
            // Remaining comes from the unrounded payment times i rather than from repeated
            // subtraction, so rounding does not build up; month 1 of the example leaves about
            // 113607.7, and month 12 lands at roughly zero.
            row.remaining = String.valueOf(df.format(totalPay - payment * i));
            list.add(row);
        }
        billContent.setAdapter(new HouseAdapter(getContext(), list));
    }

    /**
     * Computes an annuity for each loan separately and adds the two; the sum is shown as one
     * payment, and the interest shown is the two interest totals added together.
     */
    private void showCombinedEqualInstallment(double totalAmount1, double rate1, double totalAmount2, double rate2) {
        //商贷
        double monthRate1 = rate1 / 12;
        double compound1 = Math.pow(1 + monthRate1, periods);
        double monthPay1 = monthRate1 * totalAmount1 * compound1 / (compound1 - 1);
        double totalPay1 = monthPay1 * periods;
        //公积金
        double monthRate2 = rate2 / 12;
        double compound2 = Math.pow(1 + monthRate2, periods);
        double monthPay2 = monthRate2 * totalAmount2 * compound2 / (compound2 - 1);
        double totalPay2 = monthPay2 * periods;

        DecimalFormat df = new DecimalFormat("#0.00");
        String paymentText = df.format(monthPay1 + monthPay2);
        // Equals totalPay1 + totalPay2, up to floating-point rounding.
        double totalPay = (monthPay1 + monthPay2) * periods;
        monthPay.setText(paymentText);
        interestPay.setText(df.format((totalPay1 - totalAmount1 + (totalPay2 - totalAmount2))/10000));
        totalRental.setText(df.format(totalPay / 10000));
        List<CurrencyInfo> list = new ArrayList<>();
        for (int i = 1; i <= periods; i++) {
            CurrencyInfo row = new CurrencyInfo();
            row.month = String.valueOf(i);
            row.payment = paymentText;
            // Uses the same unrounded product as the single-loan table, with the combined payment.
            row.remaining = String.valueOf(df.format(totalPay - (monthPay1 + monthPay2) * i));
            list.add(row);
        }
        billContent.setAdapter(new HouseAdapter(getContext(), list));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bill_detail:
                if (billTitle.getVisibility() == View.VISIBLE) {
                    billTitle.setVisibility(View.INVISIBLE);
                    billContent.setVisibility(View.INVISIBLE);
                    guideMark.setRotation(-90f);
                } else {
                    billTitle.setVisibility(View.VISIBLE);
                    billContent.setVisibility(View.VISIBLE);
                    guideMark.setRotation(90f);
                }
                break;
        }
    }
}
