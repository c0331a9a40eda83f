/*
 * Activity that reports on the current Wi-Fi connection and on nearby networks. At creation it
 * fills labels from WifiInfo, but only if Wi-Fi is on and the supplicant has completed
 * association. The showMyWifiInfo tap handler registers a scan-results receiver, stores it in
 * scanReceiver and starts a scan. Each later scan broadcast then produces one toast per network.
 * onDestroy unregisters whichever receiver is stored.
 */
package com.Prinemex.WifiPassword;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import wifi.router.common.IpFormatter;
import wifi.router.common.ads.AdBannerLoader;

import java.util.List;

public class MyWifiInfo extends AppCompatActivity {

    // The receiver of the latest scan; it is replaced on each tap and released at destroy.
    public BroadcastReceiver scanReceiver;



    @Override
    public void onBackPressed() {
        // super is not called, so back handling depends entirely on ExitAds.handleBackPressed.
        ExitAds.handleBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_wifi_info);
        //ads
        RelativeLayout fl = (RelativeLayout) findViewById(R.id.adMobView11);
        new AdBannerLoader(this,fl).load();
        setTitle("My Wifi Info");

        TextView ssidView = (TextView) findViewById(R.id.tvSSID);
        TextView hiddenSsidView = (TextView) findViewById(R.id.tvgetHiddenSSID);
        TextView bssidView = (TextView) findViewById(R.id.tvgetBSSID);
        TextView rssiView = (TextView) findViewById(R.id.tvgetRssi);
        TextView ipAddressView = (TextView) findViewById(R.id.tvgetIpAddress);
        TextView linkSpeedView = (TextView) findViewById(R.id.tvgetLinkSpeed);
        TextView networkIdView = (TextView) findViewById(R.id.tvgetNetworkId);

        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        boolean wifiEnabled = manager.isWifiEnabled();

        if (wifiEnabled) {
            WifiInfo info = manager.getConnectionInfo();
            SupplicantState ss = info.getSupplicantState();
            // The state is compared by its enum name. Any other state, such as scanning, leaves
            // every label showing only its layout text.
            String supState = String.valueOf(ss);

            if (supState.equals("COMPLETED")) {

                ssidView.append(info.getSSID());
                bssidView.append(info.getBSSID());
                // RSSI is in dBm and link speed is in Mbps, both turned into plain numbers without
                // units.
                rssiView.append(String.valueOf(info.getRssi()));
                ipAddressView.append(IpFormatter.format(info.getIpAddress()));
                linkSpeedView.append(String.valueOf(info.getLinkSpeed()));
                networkIdView.append(String.valueOf(info.getNetworkId()));
                hiddenSsidView.append(String.valueOf(info.getHiddenSSID()));
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check is needed because no receiver is registered unless a tap happened with
        // Wi-Fi enabled, and unregistering an unknown receiver throws IllegalArgumentException.
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
        }
    }

    public void showMyWifiInfo(View view){



        final WifiManager wifimanager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // In any other state nothing is registered or scanned.
        if (wifimanager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {

            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

            BroadcastReceiver broadcastreceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {

                    // Results are read when the broadcast arrives, through the WifiManager
                    // captured from the enclosing tap.
                    final List<ScanResult> results = wifimanager.getScanResults();
                    int size = results.size();
                    for (int i = 0; i < size; i++) {

                        // The SSID and the frequency are joined with no separator, so a network
                        // "Home" on 2412 MHz shows "Home2412".
                        Toast.makeText(MyWifiInfo.this, results.get(i).SSID + results.get(i).frequency, Toast.LENGTH_SHORT).show();

                    }
                }
            };
            // Drops the previous receiver first, so repeated taps keep only one registered;
            // otherwise every earlier receiver would toast each result again.
            if (scanReceiver != null) {
                unregisterReceiver(scanReceiver);
            }
            scanReceiver = broadcastreceiver;
            // The receiver is registered before the scan starts, so the first results broadcast is
            // not missed. It stays registered until the next tap or onDestroy, so scans started by
            // anything else also trigger toasts.
            registerReceiver(broadcastreceiver, intentfilter);
            // The boolean result of startScan is not checked; if no scan runs, no broadcast
            // arrives and nothing is shown.
            wifimanager.startScan();
        }
    }






}
