/*
 * Spells a non-negative amount in traditional-script uppercase Chinese money form. It keeps the
 * cent rounding, 13-digit limit, unit alignment and 整 rule of SimplifiedAmountFormatter; only the
 * characters and messages differ.
 */
package com.teltenex.calculator.utils;

/**
 * 金额转大写中文繁体
 * 小数点保留2位
 */
public class TraditionalAmountFormatter {
	//單位
	private static final String[] units = {
		"萬", "仟", "佰", "拾",
		"億", "仟", "佰", "拾", 
		"萬","仟","佰", "拾",
		"圓", "角", "分"
		};

	//繁体
	private static final String[] digits = {
		"零", "壹", "貳", "叁","肆", "伍","陸", "柒",
		"捌", "玖"
		};
	
	
	/**
	 * 金额转换到中文大写 
	 * @param amount 金额
	 */
	public static String format(double amount){ 
		String resultSum = "";
		if(amount>9999999999999.99d){ 
			resultSum = "數字太大無法處理,最大支持13位整數";
			
		}else if(amount<0){ 
			resultSum = "數字不能為負";
			
		}else{ 
			// Same rounding and range rules as SimplifiedAmountFormatter.
			long num = Math.round(amount*100);  
    		if(num==0){ 
    			resultSum = "零圓整"; 
    			return resultSum;
    		}
    		
    		String centDigits = String.valueOf(num);
    		
    		// e.g. 0.3 rounds to 30, two digits, so reading starts at 角 with 叁角. The zero at 分
    		// then adds nothing, and no 整 follows.
    		int unitIndex = units.length - centDigits.length();
    		
    		boolean isZero = false;
    		String chn = ""; 
    		for(char digitChar:centDigits.toCharArray()){ 
    			if(digitChar == '0'){ 
    				isZero = true; 
    				//億、萬、圓這幾個單位即使數字為零也要寫出來
        			if(units[unitIndex] == "億"||units[unitIndex] == "萬"||units[unitIndex] == "圓"){ 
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
				
			//去掉多余的“萬”
			resultSum = chn.replaceAll("億萬", "億");
		}   
		return resultSum;
	}
}
