// Stand-in for the device-identity library's DeviceInfo, which no registry serves.
// getImei answers the device's own ANDROID_ID setting, or "" when there is none; it never throws.
package com.device.identity.core.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfo {

    public static String getImei(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }
}
