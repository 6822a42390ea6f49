/*
 * Computes a progressive income tax through static state: parseInputs checks the income and
 * deduction strings, stores income minus deduction minus 3500 in taxableIncome and returns whether
 * that is positive, and calculateTax then reads the field. parseInputs must be called first, and
 * calculateTax gives meaningful figures only after it returned true.
 */
package com.teltenex.calculator.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.teltenex.ia.R;

import java.text.DecimalFormat;

/**
 * 个税计算器工具类
 */
public class TaxCalculator {

    /**
     * Shared by all callers; a parse that throws leaves the previous value in place.
     */
    public static double taxableIncome = 0;// 要纳税的所得

    /**
     * 解析传进来的字符串，并判断是否合法
     */
    public static boolean parseInputs(Context context, String income, String deduction) {
        boolean isValid = false;
        if (!TextUtils.isEmpty(income)) {
            if (!TextUtils.isEmpty(deduction)) {
                try {
                    // Example: income 8000 and deduction 1000 give 3500. Non-numeric text makes
                    // Double.valueOf throw, which shows a toast.
                    taxableIncome = Double.valueOf(income) - Double.valueOf(deduction) - 3500;
                    if (taxableIncome > 0) {
                        isValid = true;
                    } else {
                        Toast.makeText(context, context.getString(R.string.individual_check_three), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.individual_check_four), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, context.getString(R.string.individual_check_five), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, context.getString(R.string.individual_check_six), Toast.LENGTH_SHORT).show();
        }
        return isValid;
    }

    /**
     * 计算个税
     */
    public static String[] calculateTax(Context context) {
        double tax = 0;// 个税
        // Each bracket applies its rate to the whole amount and subtracts a fixed offset: 3500
        // falls in the 10% bracket, giving 3500 × 0.1 − 105 = 245.
        if (taxableIncome < 1500) {
            tax = taxableIncome * 0.03;
        } else if (taxableIncome < 4500) {
            tax = taxableIncome * 0.1 - 105;
        } else if (taxableIncome < 9000) {
            tax = taxableIncome * 0.2 - 555;
        } else if (taxableIncome < 35000) {
            tax = taxableIncome * 0.25 - 1005;
        } else if (taxableIncome < 55000) {
            tax = taxableIncome * 0.3 - 2755;
        } else if (taxableIncome < 80000) {
            tax = taxableIncome * 0.35 - 5505;
        } else {
            tax = taxableIncome * 0.45 - 13505;
        }

        // Adding back 3500 gives income minus deduction minus tax: 8000 − 1000 − 245 = 6755.
        double afterTax = taxableIncome + 3500 - tax;
        Toast.makeText(context, context.getString(R.string.individual_check_seven), Toast.LENGTH_SHORT).show();

        String[] values = new String[2];
        values[0] = formatMoney(tax);
        values[1] = formatMoney(afterTax);
        return values;
    }

    /**
     * 金额显示格式的转换
     */
    public static String formatMoney(double money) {
        // Two decimals with at least one integer digit: 245 becomes "245.00" and 0.5 becomes
        // "0.50".
        return new DecimalFormat("#0.00").format(money);
    }

}
