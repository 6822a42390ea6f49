package com.teltenex.calculator.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 判断网络是否连接
 */
public class NetworkUtil {

	public static boolean isNetworkAvailable(Context context) {
		boolean t = false;
		// "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService("connectivity");
		if (cm != null) {
			NetworkInfo ni = cm.getActiveNetworkInfo();
			// No active network counts as unavailable.
			if (ni != null) {
				t = ni.isAvailable();
			}
		}
		return t;
	}
}
