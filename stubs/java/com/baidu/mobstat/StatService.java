// Stand-in for the Baidu statistics SDK's StatService, which no registry serves.
// Analytics is not rebuilt: the calls only run and record nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEventStart(Context context, String eventId, String label) {
    }

    public static void onEventEnd(Context context, String eventId, String label) {
    }
}
