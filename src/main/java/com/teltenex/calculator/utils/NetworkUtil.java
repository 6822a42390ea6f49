/*
 * Returns true only when a ConnectivityManager exists, it reports an active network, and that
 * network says it is available; any null along the way gives false.
 */
package com.teltenex.calculator.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 判断网络是否连接
 */
public class NetworkUtil {

	public static boolean isNetworkAvailable(Context context) {
		boolean available = false;
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni != null) {
				available = ni.isAvailable();
			}
		}
		return available;
	}
}
