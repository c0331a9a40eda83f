/*
 * Menu activity whose tap handlers open speed-test screens. onCreate calls c.u.a.showInterstitial,
 * creates the AdNavigator and colors the status bar. Each handler first calls refreshNetwork to
 * store the current active network in activeNetwork, then reads that field. If there is no
 * connection it shows a toast. Otherwise it opens either URL_Loader, with a "link" extra naming a
 * page, or SpeedTester.
 */
package com.Prinemex.WifiPassword;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import wifi.router.common.ads.AdNavigator;

public class SpeedTestOptions extends AppCompatActivity {
    public AdNavigator navigator;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test_options);

        c.u.a.showInterstitial(SpeedTestOptions.this);
        navigator = new AdNavigator(this);
        // setStatusBarColor exists from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set
        // for the color to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.statusBAR));
        }

    }
    /**
     * Holds the result of the latest refreshNetwork call; it is null when the device has no active
     * network.
     */
    public NetworkInfo activeNetwork;
    /**
     * Must run before activeNetwork is read; each handler calls it first so the check reflects the
     * moment of the tap.
     */
    public void refreshNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        activeNetwork = manager.getActiveNetworkInfo();
    }

    @Override
    public void onBackPressed() {
        ExitAds.handleBackPressed();
    }



    public void openSpeedTester(View view) {
        refreshNetwork();
        // The null test comes first so isConnected is never called on null. Any network type
        // passes, unlike MainActivity's checks, which look only at Wi-Fi.
        if (activeNetwork == null ||!activeNetwork.isConnected() ) {
            Toast.makeText(SpeedTestOptions.this, "Opps!! Please Connect To The Internet", Toast.LENGTH_LONG).show();
        } else {


            Intent i = new Intent(SpeedTestOptions.this, URL_Loader.class);
            // The "link" key must match what URL_Loader reads with getStringExtra; the page name
            // is appended to the shared base.
            i.putExtra("link", "http://vendor.example/apps/router_setup/" + "speedtest");
            navigator.open(i);


        }
    }

    public void openSpeedTesterPro(View view) {
        refreshNetwork();
        if (activeNetwork == null ||!activeNetwork.isConnected() ) {
            Toast.makeText(SpeedTestOptions.this, "Opps!! Please Connect To The Internet", Toast.LENGTH_LONG).show();
        } else {
            // SpeedTester reads no extras, so only the connectivity check applies here.
            navigator.open(new Intent(SpeedTestOptions.this, SpeedTester.class));
        }
    }

    public void openSpeedTesterChart(View view) {
        refreshNetwork();
        if (activeNetwork == null ||!activeNetwork.isConnected() ) {
            Toast.makeText(SpeedTestOptions.this, "Opps!! Please Connect To The Internet", Toast.LENGTH_LONG).show();
        } else {

            Intent i = new Intent(SpeedTestOptions.this, URL_Loader.class);
            // Same base as the plain tester with the chart page appended.
            i.putExtra("link","http://vendor.example/apps/router_setup/" + "speedtest/chart.html");
            navigator.open(i);
        }
    }

    public void openSpeedTesterBar(View view) {
        refreshNetwork();
        if (activeNetwork == null ||!activeNetwork.isConnected() ) {
            Toast.makeText(SpeedTestOptions.this, "Opps!! Please Connect To The Internet", Toast.LENGTH_LONG).show();
        } else {
            Intent i = new Intent(SpeedTestOptions.this, URL_Loader.class);
            // Same base with the bar page appended.
            i.putExtra("link","http://vendor.example/apps/router_setup/" + "speedtest/bar.html");
            navigator.open(i);
        }
    }
}
