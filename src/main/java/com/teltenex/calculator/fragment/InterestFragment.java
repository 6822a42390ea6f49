/*
 * Shows an equal-principal repayment plan for a commercial loan, a fund loan or both combined.
 * setLoanParams must be called before the fragment is attached, because onCreateView reads the
 * loan back from its arguments. onCreateView then inflates one of two themed layouts, and
 * calculate picks the plan by mode and fills four summary fields and a month-by-month table.
 * Amounts arrive in units of ten thousand and rates in percent; interest and total are shown in
 * ten-thousand units again, while the monthly figures stay in base units.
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

public class InterestFragment extends Fragment implements View.OnClickListener {
    protected TextView monthPay, interestPay, monthDifference, totalRental;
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
     * Scales both amounts by 10000 and divides both rates by 100, so 50 and 4.9 become 500000 and
     * 0.049. The bundle holds the unscaled inputs, so replaying them here from onCreateView gives
     * the same fields without scaling twice.
     */
    public InterestFragment setLoanParams(int mode, int term, double commercial, double rate1, double fund, double rate2) {
        this.mode = mode;
        this.periods = term;
        commercialAmount = 10000 * commercial;
        commercialRate = rate1 / 100;
        fundAmount = 10000 * fund;
        fundRate = rate2 / 100;
        // Kept in the arguments too, for the fragment that the system rebuilds after a rotation.
        Bundle arguments = new Bundle();
        arguments.putDoubleArray("loan", new double[]{mode, term, commercial, rate1, fund, rate2});
        setArguments(arguments);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws NullPointerException if setLoanParams was never called, since there are then no
        // arguments.
        double[] loan = getArguments().getDoubleArray("loan");
        setLoanParams((int) loan[0], (int) loan[1], loan[2], loan[3], loan[4], loan[5]);
        int themePos = new AppSettings(getActivity()).getThemePos();
        // Theme 0 picks the first layout; any other stored value picks the second.
        if (themePos == 0) {
            view = inflater.inflate(R.layout.fragment_interest_one, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_interest_two, container, false);
        }
        monthPay = view.findViewById(R.id.month_pay);
        interestPay = view.findViewById(R.id.interest_pay);
        totalRental = view.findViewById(R.id.total_rental);
        monthDifference = view.findViewById(R.id.month_difference);
        guideMark = view.findViewById(R.id.guide_mark);
        billDetail = view.findViewById(R.id.bill_detail);
        billTitle = view.findViewById(R.id.bill_title);
        billContent = view.findViewById(R.id.bill_content);
        billContent.setLayoutManager(new LinearLayoutManager(getContext()));
        monthPay.setSelected(true);
        interestPay.setSelected(true);
        totalRental.setSelected(true);
        calculate();
        return view;
    }

    /**
     * Mode 0 is the commercial loan alone, 1 the fund loan alone and 2 both; any other mode fills
     * nothing, but the header still gets its click listener.
     */
    private void calculate() {
        switch (mode) {
            case 0:
                showEqualPrincipal(commercialAmount, commercialRate);
                break;
            case 1:
                showEqualPrincipal(fundAmount, fundRate);
                break;
            case 2:
                showCombinedEqualPrincipal(commercialAmount, commercialRate, fundAmount, fundRate);
                break;
        }
        billDetail.setOnClickListener(this);
    }

    /**
     * Needs periods of at least 1: with 0 the table is empty and list.get(-1) throws.
     */
    private void showEqualPrincipal(double totalAmount, double rate) {
        double monthPrincipal = totalAmount / periods;
        double monthRate = rate / 12;
        double firstPay = monthRate * totalAmount + monthPrincipal;
        // Payments fall linearly, so total is the average of first and last times periods. Last =
        // monthPrincipal * (1 + monthRate) = 10050; total = (10600 + 10050) / 2 * 12 = 123900.
        double totalPay = (firstPay + (1 + monthRate) * monthPrincipal) / 2 * periods;
        DecimalFormat df = new DecimalFormat("#0.00");
        monthPay.setText(df.format(firstPay));
        // Interest is total paid minus principal, shown in ten-thousands: with the numbers above,
        // (123900 - 120000) / 10000 = 0.39.
        interestPay.setText(df.format((totalPay - totalAmount) / 10000));
        totalRental.setText(df.format(totalPay / 10000));
        // Each payment is this much less than the one before, the interest on one month's
        // principal: 10000 * 0.005 = 50.
        monthDifference.setText(df.format(monthPrincipal * monthRate));
        List<CurrencyInfo> list = new ArrayList<>();
        for (int i = 1; i <= periods; i++) {
            CurrencyInfo row = new CurrencyInfo();
            row.month = String.valueOf(i);
            // Principal share plus interest on the balance still owed before month i; month 2 of
            // the example is 10000 + 110000 * 0.005 = 10550.
            double payment = monthPrincipal + (totalAmount - (i - 1) * monthPrincipal) * monthRate;
            row.payment = String.valueOf(df.format(payment));
            // totalPay turns into the amount still owed, which is why the summary texts are set
            // before this loop.
            totalPay -= payment;
            row.remaining = String.valueOf(df.format(totalPay));
            list.add(row);
        }
        // Subtracting unrounded doubles row by row can leave a tiny residue instead of exactly
        // zero, so the final row is set outright.
        list.get(list.size() - 1).remaining = "0.00";
        billContent.setAdapter(new HouseAdapter(getContext(), list));
    }

    /**
     * Runs the equal-principal formulas separately for each loan and adds them, so the first
     * payment, the monthly drop, the interest, the total and every row are sums of the two plans.
     */
    private void showCombinedEqualPrincipal(double totalAmount1, double rate1, double totalAmount2, double rate2) {
        //商贷
        double monthPrincipal1 = totalAmount1 / periods;
        double monthRate1 = rate1 / 12;
        double firstPay1 = monthRate1 * totalAmount1 + monthPrincipal1;
        double totalPay1 = (firstPay1 + (1 + monthRate1) * monthPrincipal1) / 2 * periods;
        //公积金贷
        double monthPrincipal2 = totalAmount2 / periods;
        double monthRate2 = rate2 / 12;
        double firstPay2 = monthRate2 * totalAmount2 + monthPrincipal2;
        double totalPay2 = (firstPay2 + (1 + monthRate2) * monthPrincipal2) / 2 * periods;

        DecimalFormat df = new DecimalFormat("#0.00");
        double totalPay = totalPay1 + totalPay2;
        monthPay.setText(df.format(firstPay1 + firstPay2));
        interestPay.setText(df.format((totalPay1 - totalAmount1 + (totalPay2 - totalAmount2))/10000));
        totalRental.setText(df.format(totalPay / 10000));
        monthDifference.setText(df.format(monthPrincipal1 * monthRate1 + monthPrincipal2 * monthRate2));
        List<CurrencyInfo> list = new ArrayList<>();
        for (int i = 1; i <= periods; i++) {
            CurrencyInfo row = new CurrencyInfo();
            row.month = String.valueOf(i);
            double payment = (monthPrincipal1 + (totalAmount1 - (i - 1) * monthPrincipal1) * monthRate1) + monthPrincipal2 + (totalAmount2 - (i - 1) * monthPrincipal2) * monthRate2;
            row.payment = String.valueOf(df.format(payment));
            totalPay -= payment;
            row.remaining = String.valueOf(df.format(totalPay));
            list.add(row);
        }
        // Set outright for the same residue reason as the single-loan table.
        list.get(list.size() - 1).remaining = "0.00";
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
