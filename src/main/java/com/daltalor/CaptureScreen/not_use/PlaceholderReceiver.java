/*
 * Broadcast receiver whose onReceive has an empty body, so each delivered intent is dropped and no
 * state is kept.
 */
package com.daltalor.CaptureScreen.not_use;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 空的广播接收器，不处理任何广播。
 */
public class PlaceholderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
