/*
 * Turns system Wi‑Fi and connectivity broadcasts into EventBus events. Wi‑Fi switching off posts a
 * WifiDisableEvent. A connectivity broadcast that carries network info posts a sticky
 * NetConnectEvent with the current connection state.
 */
package com.sollano.main.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.sollano.common.NetConnectEvent;
import com.sollano.common.WifiDisableEvent;
import com.sollano.common.tools.AppUtils;
import com.sollano.common.tools.LogCat;

import org.greenrobot.eventbus.EventBus;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {    //wifi打开与否
            // A missing extra yields -1, which never equals WIFI_STATE_DISABLED, so nothing is
            // posted.
            int wifistate = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
            if (wifistate == WifiManager.WIFI_STATE_DISABLED) {
                EventBus.getDefault().post(new WifiDisableEvent());
            }
        }
        // A separate if rather than else-if, but an intent has one action, so at most one branch
        // runs.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (networkInfo != null) {
                // The state comes from AppUtils.isConnected(), not from networkInfo, which only
                // gates the post. The sticky post lets subscribers that register later still get
                // the latest state.
                EventBus.getDefault().postSticky(new NetConnectEvent(AppUtils.isConnected()));
                LogCat.INSTANCE.d("连网状态state="+ AppUtils.isConnected());
            }
        }
    }
}
