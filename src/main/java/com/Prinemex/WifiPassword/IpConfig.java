/*
 * Activity that shows the device's DHCP-assigned network settings. In onCreate it takes one
 * DhcpInfo from WifiManager and formats each integer field with IpFormatter.format. Each formatted
 * value is appended to its matching label, so the text the layout gives each label stays in front
 * of the value.
 */
package com.Prinemex.WifiPassword;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import wifi.router.common.IpFormatter;
import wifi.router.common.ads.AdBannerLoader;

public class IpConfig extends AppCompatActivity {
    public TextView ipView;
    public TextView dns1View;
    public TextView dns2View;
    public TextView gatewayView;
    public TextView netmaskView;
    public TextView serverView;

    @Override
    public void onBackPressed() {
        // super is not called, so back handling depends entirely on ExitAds.handleBackPressed.
        ExitAds.handleBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_config);

        //ads
        RelativeLayout fl = (RelativeLayout) findViewById(R.id.adMobView11);
        new AdBannerLoader(this,fl).load();
        ipView = (TextView) findViewById(R.id.tvIP);
        dns1View = (TextView) findViewById(R.id.tvDNS);
        dns2View = (TextView) findViewById(R.id.tvDNS2);
        gatewayView = (TextView) findViewById(R.id.tvGateway);
        netmaskView = (TextView) findViewById(R.id.tvNetMask);
        serverView = (TextView) findViewById(R.id.tvServerAddress);

        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A single snapshot taken at creation, so the values are not refreshed while the screen
        // stays open.
        DhcpInfo info = manager.getDhcpInfo();

        // append adds to the label's layout text rather than replacing it; the other five fields
        // use the same pattern.
        ipView.append(IpFormatter.format(info.ipAddress));
        dns1View.append(IpFormatter.format(info.dns1));
        dns2View.append(IpFormatter.format(info.dns2));
        gatewayView.append(IpFormatter.format(info.gateway));
        netmaskView.append(IpFormatter.format(info.netmask));
        serverView.append(IpFormatter.format(info.serverAddress));
    }



}
