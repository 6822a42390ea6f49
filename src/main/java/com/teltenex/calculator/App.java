/*
 * Reads one application meta-data value from the app's manifest and returns it as text, or null
 * when it cannot.
 */
package com.teltenex.calculator;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class App {

    /**
     * The manifest's application meta-data under key, or null when there is none.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Both checks matter: metaData is null when the manifest declares none, and without
            // the second check String.valueOf would turn a missing key into the text "null".
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only printed, and the method goes on to return null.
            e.printStackTrace();
        }
        return null;
    }
}
