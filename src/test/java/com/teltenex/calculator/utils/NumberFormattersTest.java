/*
 * Checks the amount formatters in both scripts and the plain Chinese reading of whole numbers,
 * each against fixed expected strings.
 */
package com.teltenex.calculator.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormattersTest {

    @Test
    public void amountsInCapitalsInBothScripts() {
        assertEquals("壹拾圆零伍分", SimplifiedAmountFormatter.format(10.05));
        assertEquals("壹拾圓零伍分", TraditionalAmountFormatter.format(10.05));
        // Zero still yields a full amount string, not an empty one.
        assertEquals("零圆整", SimplifiedAmountFormatter.format(0));
        assertEquals("零圓整", TraditionalAmountFormatter.format(0));
    }

    @Test
    public void amountsOutOfRangeGiveTheirMessages() {
        // Negative input and 1e13, the first value with 14 integer digits, return a message as the
        // result instead of throwing.
        assertEquals("数字不能为负", SimplifiedAmountFormatter.format(-1));
        assertEquals("數字不能為負", TraditionalAmountFormatter.format(-1));
        assertEquals("数字太大无法处理,最大支持13位整数", SimplifiedAmountFormatter.format(1e13));
        assertEquals("數字太大無法處理,最大支持13位整數", TraditionalAmountFormatter.format(1e13));
    }

    @Test
    public void readOutPutsZeroWhereAGroupBelowIsShort() {
        // A zero is read where a lower four-digit group is short, as in 100010000 and 10050, but
        // not where its top digit is set, as in 110000000.
        assertEquals("一亿零一万", ChineseNumberFormatter.toChinese(100010000));
        assertEquals("一亿零五十万", ChineseNumberFormatter.toChinese(100500000));
        assertEquals("一亿一千万", ChineseNumberFormatter.toChinese(110000000));
        assertEquals("一万零五十", ChineseNumberFormatter.toChinese(10050));
        assertEquals("一亿", ChineseNumberFormatter.toChinese(100000000));
    }
}
