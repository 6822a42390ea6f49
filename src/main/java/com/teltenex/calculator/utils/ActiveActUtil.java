/*
 * Holds one lazily created shared instance with a list of activities; finishAll calls finish on
 * each activity in that list, in the order they were added.
 */
package com.teltenex.calculator.utils;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

/**
 * 精确管理已打开的Activity
 */
public class ActiveActUtil extends Application {

	private static ActiveActUtil instance;
	private List<Activity> activities = new LinkedList<Activity>();

	public static ActiveActUtil getInstance() {
		if (null == instance) {
			instance = new ActiveActUtil();
		}
		return instance;
	}

	/**
	 * 关闭所有打开的Activity
	 */
	public void finishAll() {
		for (Activity activity : activities) {
			activity.finish();
		}
	}

}
