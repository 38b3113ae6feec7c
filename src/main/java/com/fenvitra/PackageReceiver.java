package com.fenvitra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the system's package added and removed broadcasts to MainActivity.receiveBroadCast.
 */
public class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // context is the receiver's context, not an activity.
        MainActivity.receiveBroadCast(context, intent);
    }
}
