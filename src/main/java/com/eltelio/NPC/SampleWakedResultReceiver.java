/*
 * Logs each received broadcast under the LTPush tag and records its arrival by setting a shared
 * static flag to 1.
 */
package com.eltelio.NPC;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenmelin.sdk.utils.Log.Logs;

public class SampleWakedResultReceiver extends BroadcastReceiver {
    /**
     * Starts at 0; this class only ever sets it to 1 and never resets it.
     */
    public static int IsPushOpen = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logs.fi("LTPush", " SampleWakedResultReceiver onReceive\uff0c \u63a5\u6536\u5230\u5e94\u7528\u88ab\u62c9\u8d77\u4e8b\u4ef6 ");
        IsPushOpen = 1;
    }
}
