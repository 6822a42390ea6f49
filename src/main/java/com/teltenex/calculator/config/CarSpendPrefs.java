/*
 * Gives one process-wide accessor over the private "car_must_spend" store, created lazily by
 * double-checked locking in getInstance. getInstance must run before any other method, because the
 * static preferences field stays null until then.
 */
package com.teltenex.calculator.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class CarSpendPrefs {
	private static volatile CarSpendPrefs instance;
	private static final Object lock = new Object();
	private static SharedPreferences preferences;

	public static CarSpendPrefs getInstance(Context context) {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					// Assigned inside the lock before instance, so every caller after the first, on
					// any thread, shares this SharedPreferences.
					preferences = context.getSharedPreferences("car_must_spend", Context.MODE_PRIVATE);
					instance = new CarSpendPrefs();
				}
			}
		}
		return instance;
	}

	public void putString(String key,String value){
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.apply();
	}
	
	public void putBoolean(String key,boolean value){
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.apply();
	}

	/**
	 * Doubles are stored as strings: a missing key falls back to defValue, and a null or empty
	 * result reads as 0.0; any other non-numeric text makes Double.valueOf throw
	 * NumberFormatException.
	 */
	public double getDouble(String key,String defValue){
		String value = preferences.getString(key,defValue);
		return Double.valueOf(TextUtils.isEmpty(value)?"0.0":value);
	}

	public String getString(String key,String defValue){
		return preferences.getString(key,defValue);
	}

	public boolean getBoolean(String key,boolean defValue){
		return preferences.getBoolean(key,defValue);
	}
}
