/*
 * Spells a non-negative amount up to 9999999999999.99 in uppercase Chinese money form. It rounds
 * to cents and right-aligns the cent digits on the unit table so the last digit lands on 分. Each
 * non-zero digit is written with its unit, a zero run becomes one 零, and 亿, 万 and 圆 are always
 * written. Negative or too-large amounts return a message instead.
 */
package com.teltenex.calculator.utils;

/**
 * 金额转中文大写简体
 * 小数点保留2位
 */
public class SimplifiedAmountFormatter {
	//单位
	private static final String[] units = {
		"万", "仟", "佰", "拾",
		"亿", "仟", "佰", "拾", 
		"万","仟","佰", "拾",
		"圆", "角", "分"
		};
	//数字大写：
	private static final String[] digits = {
		"零", "壹", "贰", "叁","肆", "伍","陆", "柒",
		"捌", "玖"
		};
	
	/**
	 * 金额转换到中文大写 
	 * @param amount 金额
	 */
	public static String format(double amount){ 
		String resultSum = "";
		if(amount>9999999999999.99d){ 
			resultSum = "数字太大无法处理,最大支持13位整数";
			
		}else if(amount<0){ 
			resultSum = "数字不能为负";
			
		}else{ 
			//精确到分   0.45 - 45
			long num = Math.round(amount*100);  
    		if(num==0){ 
    			resultSum = "零圆整"; 
    			return resultSum;
    		}
    		
    		String centDigits = String.valueOf(num);
    		
    		// e.g. 100.05 rounds to 10005, five digits, so the first digit gets 佰 at index 10 and
    		// the result is 壹佰圆零伍分.
    		int unitIndex = units.length - centDigits.length();
    		
    		boolean isZero = false;
    		String chn = ""; 
    		for(char digitChar:centDigits.toCharArray()){ 
    			System.out.println("@@@ num is " + digitChar);
    			if(digitChar == '0'){ 
    				isZero = true; 
    				System.out.println("@@@  UNIT[unitIndex is " + units[unitIndex]);    				
    				//亿、万、圆这几个单位即使数字为零也要写出来
        			if(units[unitIndex] == "亿"||units[unitIndex] == "万"||units[unitIndex] == "圆"){ 
        				chn += units[unitIndex]; 
        				isZero = false;    				
        			}   				
    			}else{ 
    				if(isZero){ 
    					chn += "零"; 
    					isZero = false; 
    				}  
     
    				//如果数字不是0 直接转成字
    				chn += digits[Integer.parseInt(String.valueOf(digitChar))]+ units[unitIndex];
    			}   			 
    			unitIndex++; 
    		}   
		    if (!chn.endsWith("角") && !chn.endsWith("分")) {
		    	//没有角分时加【整】
		        chn += "整";
		    }
    			
			//去掉多余的“万”
			resultSum = chn.replaceAll("亿万", "亿");			
		}   
		return resultSum;
	}
	
}
