/*
 * Spells the integer part of a double in Chinese numerals. toChinese drops the sign and the
 * fraction, splits the integer into four-digit groups from the lowest, and spells each group
 * through toChineseGroup. It then joins the groups with 万 and 亿, adding 零 where a lower group is
 * short. Magnitudes above 10^14 come back as Double's own string.
 */
package com.teltenex.calculator.utils;

//数字转中文读法
public class ChineseNumberFormatter {

	//整数部分转中文读法，超出范围时直接返回数字字符串
	public static String toChinese(double number) {

		long remaining = 0;

		if (number > 100000000000000L || number < -100000000000000L) {
			return "" + number;
		}

		boolean negative = false;

		if (number < 0) {
			number *= -1;
			negative = true;
		}
		// Scaling then casting truncates, and the two low digits taken next are the fraction, so
		// 12.345 gives 1234 and an integer part of 12.
		number *= 100;
		remaining = (long) number;

		// 分
		int fen = (int) (remaining % 10);
		remaining = remaining / 10;
		// 角
		int jiao = (int) (remaining % 10);
		remaining = remaining / 10;

		int[] groups = new int[20];
		int groupCount = 0;
		// Groups are stored lowest first: 123456789 gives 6789, 2345, 1.
		while (remaining != 0) {
			groups[groupCount] = (int) (remaining % 10000);
			remaining = remaining / 10000;
			groupCount++;   //截至当前的4位组数
		}

		String intPart = "";
		String groupText = "";
		boolean zeroFlag = true;  //零的标识

		for (int k = 0; k < groupCount; k++) {
			groupText = toChineseGroup(groups[k]);
			// Records whether the even (below-亿) group is empty so an empty 万 group above it adds
			// "零" instead of "万", and nothing when both are empty.
			if (k % 2 == 0) {
				zeroFlag = "".equals(groupText) ? true : false;
			}
			if (k != 0) {
				if (k % 2 == 0) {
					groupText += (groups[k - 1] < 1000 && groups[k - 1] > 0) ? "亿零" : "亿";
				} else {
					if (("".equals(groupText)) && (zeroFlag == false)) {
						groupText += "零";
					} else if (!"".equals(groupText)) {
						groupText += "万";
						// e.g. 10005 has groups 5 and 1: k=1 gives 一万, plus 零 because 5 is below
						// 1000, and 五 follows, giving 一万零五.
						if ((groups[k - 1] < 1000) && (groups[k - 1] > 0)) {
							groupText += "零";
						}
					}
				}
			}
			intPart = groupText + intPart;
		}

		// A value below 1 leaves no groups at all, so it reads as 零.
		if ("".equals(intPart)) {
			intPart = digits[0];
		}

		if (negative == true) {
			intPart = "负" + intPart;
		}

		return intPart;
	}

	//中文数字：
	private static final String digits[] = {
			"零", "一", "二", "三", "四",
			"五", "六", "七", "八", "九"
	};

	//四位以内的数转中文读法
	private static String toChineseGroup(int inputNumber) {
		if (inputNumber < 0 || inputNumber > 10000) {
			throw new IllegalArgumentException("参数必须是大于等于 0，小于 10000 的整数！");
		}
		String unit[] = {"", "十", "百", "千"};

		String numberStr = new Integer(inputNumber).toString();
		int numberLen = numberStr.length();
		String returnStr = "";
		int digit = 0;
		boolean zeroFlagHundred = true;

		// Digits are taken lowest first, and a zero adds 零 only after a non-zero lower digit, so
		// trailing zeros vanish and runs collapse: 1010 gives 一十, then 零一十, then 一千零一十.
		for (int i = 0; i < numberLen; i++) {
			if (inputNumber == 0) {
				break;
			}
			digit = inputNumber % 10;
			if (digit == 0) {
				if (zeroFlagHundred == false) {
					returnStr = digits[0] + returnStr;
				}
				zeroFlagHundred = true;
			} else {
				returnStr = digits[digit] + unit[i] + returnStr;
				zeroFlagHundred = false;
			}
			inputNumber = inputNumber / 10;
		}
		return returnStr;
	}
}
