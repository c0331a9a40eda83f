package com.Prinemex.WifiPassword;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Prinemex.WifiPassword.splashexit.Activity.ListWifiFragment;
import com.Prinemex.WifiPassword.splashexit.Activity.Password_Activity;

import wifi.router.common.ads.AdBannerLoader;
import wifi.router.common.ads.AdNavigator;

/**
 * Home screen. Each public method taking a View is a button handler, and every screen change goes
 * through the AdNavigator.
 */
public class MainActivity extends AppCompatActivity {

    public AdNavigator navigator;

    @Override
    public void onBackPressed() {
        ExitAds.handleBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //ads
        RelativeLayout fl = (RelativeLayout) findViewById(R.id.adMobView11);
        new AdBannerLoader(this,fl).load();

        // navigator is only set here, so the handlers below rely on onCreate having run first.
        navigator= new AdNavigator(this);
    }
    public void wifigenrate(View view) {
        navigator.open(new Intent(MainActivity.this, Password_Activity.class));

    }
    public void showwifi(View view) {
        navigator.open(new Intent(MainActivity.this, ListWifiFragment.class));
    }

    public void openWifiList(View view)
    {
        // This check looks at the Wi-Fi network only: mobile data alone counts as not connected.
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isConnected = mWifi.isConnected();
        // Wi-Fi list, Wi-Fi info and router setup all use this same gate. They open only while
        // Wi-Fi reports connected, and otherwise show a toast and stay here.
        if (isConnected) {
            navigator.open(new Intent(MainActivity.this, AllWifiList.class));
        } else {
            Toast.makeText(this, "Please connect to the wifi first.", Toast.LENGTH_LONG).show();
        }
    }
    public void openWifiInfo(View view)
    {
        /* To check if wifi is connected or not first we need to get Connectivity manager and then get NetworkInfo from it
        * For this we are using ConnectivityManager.TYPE_WIFI and then finally checks if its connected or not with isConnected()
        * Then showing a toast if the wifi is not connected */

        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isConnected = mWifi.isConnected();
        if (isConnected) {
            navigator.open(new Intent(MainActivity.this, MyWifiInfo.class));
        } else {
            Toast.makeText(this, "Please connect to the wifi first.", Toast.LENGTH_LONG).show();
        }
    }

    public void openAdminWeb(View view)
    {
        /* To check if it is connected or not first we need to get Connectivity manager and then get NetworkInfo from it
        * For this we are using ConnectivityManager.TYPE_WIFI and then finally check and see if its connected or not with isConnected()
        * Then opening the Router Setup Activity */

        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isConnected = mWifi.isConnected();
        if (isConnected) {
            // RouterSetup loads the gateway address, which is only meaningful on the connected
            // Wi-Fi network.
            navigator.open(new Intent(MainActivity.this, RouterSetup.class));
        } else {
            Toast.makeText(this, "Please connect to the wifi first.", Toast.LENGTH_LONG).show();
        }
    }

    public void openAppSettings(View view)
    {
        navigator.open(new Intent(MainActivity.this, AppSettings.class));
    }

    public void openIpConfig(View view)
    {
        navigator.open(new Intent(MainActivity.this, IpConfig.class));
    }

    public void openSpeedTester(View view)
    {
        // URL_Loader reads the address from the "link" extra. The key must match on both sides or
        // the loader gets null.
        Intent i = new Intent(MainActivity.this, URL_Loader.class);
        i.putExtra("link","https://vendor.example/apps/router_setup/speedtest");
        navigator.open(i);
    }

    public void openSpeedTesterOptions(View view)
    {
        // No connectivity check here, because SpeedTestOptions checks the network before each of
        // its own buttons.
        navigator.open(new Intent(MainActivity.this, SpeedTestOptions.class));


    }




}
