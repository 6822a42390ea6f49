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

/**
 * Shows an equal-principal repayment schedule: fixed principal each month, interest falling as the
 * balance shrinks.
 */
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
     * Amounts arrive in units of 10,000 and rates as percentages; e.g. 50 and 4.9 become 500000
     * and 0.049. Must be called before the view is created, since calculate runs from
     * onCreateView.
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
        double[] loan = getArguments().getDoubleArray("loan");
        setLoanParams((int) loan[0], (int) loan[1], loan[2], loan[3], loan[4], loan[5]);
        int pos = new AppSettings(getActivity()).getThemePos();
        if (pos == 0) {
            view = inflater.inflate(R.layout.fragment_interest_one, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_interest_two, container, false);
        }
        monthPay = (TextView) view.findViewById(R.id.month_pay);
        interestPay = (TextView) view.findViewById(R.id.interest_pay);
        totalRental = (TextView) view.findViewById(R.id.total_rental);
        monthDifference = (TextView) view.findViewById(R.id.month_difference);
        guideMark = (ImageView) view.findViewById(R.id.guide_mark);
        billDetail = (FrameLayout) view.findViewById(R.id.bill_detail);
        billTitle = (LinearLayout) view.findViewById(R.id.bill_title);
        billContent = (RecyclerView) view.findViewById(R.id.bill_content);
        billContent.setLayoutManager(new LinearLayoutManager(getContext()));
        monthPay.setSelected(true);
        interestPay.setSelected(true);
        totalRental.setSelected(true);
        calculate();
        return view;
    }

    private void calculate() {
        // Mode 0 is the first loan only, 1 the second only, 2 both combined; any other mode leaves
        // the texts and list empty.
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

    private void showEqualPrincipal(double totalAmount, double rate) {
        // Fixed monthly principal; periods of zero makes this infinite.
        double cap = totalAmount / periods;
        double monthRate = rate / 12;
        // First month pays interest on the full balance, the largest payment. E.g. 120000 over 12
        // months at 6%: 10000 + 600 = 10600.
        double mPay = monthRate * totalAmount + cap;
        // Payments fall linearly, so total is the average of first and last times periods. Last =
        // cap * (1 + monthRate) = 10050; total = (10600 + 10050) / 2 * 12 = 123900.
        double tPay = (mPay + (1 + monthRate) * cap) / 2 * periods;
        DecimalFormat df = new DecimalFormat("#0.00");
        monthPay.setText(df.format(mPay));
        // Interest and total are shown in units of 10,000, while monthly figures stay in plain
        // units.
        interestPay.setText(df.format((tPay - totalAmount) / 10000));
        totalRental.setText(df.format(tPay / 10000));
        // Each month's payment drops by one month's interest on the fixed principal: 10000 * 0.005
        // = 50.
        monthDifference.setText(df.format(cap * monthRate));
        List<CurrencyInfo> list = new ArrayList<>();
        for (int i = 1; i <= periods; i++) {
            CurrencyInfo ci = new CurrencyInfo();
            ci.code = String.valueOf(i);
            // Interest for month i is on the balance left after i-1 principal payments.
            double m = cap + (totalAmount - (i - 1) * cap) * monthRate;
            ci.name = String.valueOf(df.format(m));
            // Remaining total to repay after this month's payment.
            tPay -= m;
            ci.symbol = String.valueOf(df.format(tPay));
            list.add(ci);
        }
        // Forced to zero to hide floating-point residue in the last row; throws if periods is zero
        // or less because the list is empty.
        list.get(list.size() - 1).symbol = "0.00";
        HouseAdapter adapter = new HouseAdapter(getContext(), list);
        billContent.setAdapter(adapter);
    }

    private void showCombinedEqualPrincipal(double totalAmount1, double rate1, double totalAmount2, double rate2) {
        //商贷
        double cap1 = totalAmount1 / periods;
        double mr1 = rate1 / 12;
        double p1 = mr1 * totalAmount1 + cap1;
        // Same closed-form total as the single-loan case, computed per loan.
        double ap1 = (p1 + (1 + mr1) * cap1) / 2 * periods;
        //公积金贷
        double cap2 = totalAmount2 / periods;
        double mr2 = rate2 / 12;
        double p2 = mr2 * totalAmount2 + cap2;
        double ap2 = (p2 + (1 + mr2) * cap2) / 2 * periods;

        DecimalFormat df = new DecimalFormat("#0.00");
        double tPay = ap1 + ap2;
        monthPay.setText(df.format(p1 + p2));
        interestPay.setText(df.format((ap1 - totalAmount1 + (ap2 - totalAmount2))/10000));
        totalRental.setText(df.format(tPay / 10000));
        monthDifference.setText(df.format(cap1 * mr1 + cap2 * mr2));
        List<CurrencyInfo> list = new ArrayList<>();
        for (int i = 1; i <= periods; i++) {
            CurrencyInfo ci = new CurrencyInfo();
            ci.code = String.valueOf(i);
            // Sum of both loans' payments for month i, each on its own balance.
            double m = (cap1 + (totalAmount1 - (i - 1) * cap1) * mr1) + cap2 + (totalAmount2 - (i - 1) * cap2) * mr2;
            ci.name = String.valueOf(df.format(m));
            tPay -= m;
            ci.symbol = String.valueOf(df.format(tPay));
            list.add(ci);
        }
        list.get(list.size() - 1).symbol = "0.00";
        HouseAdapter adapter = new HouseAdapter(getContext(), list);
        billContent.setAdapter(adapter);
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
