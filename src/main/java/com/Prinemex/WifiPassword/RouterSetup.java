/*
 * Activity that opens the router's admin page in a WebView at the DHCP gateway address. The
 * credentials come from "RouterSetupPref", which AppSettings writes, and default to "admin". They
 * are supplied to HTTP authentication only when the requesting host equals the gateway text.
 * gatewayAddress is set in onCreate and then shared by the auth callback and otherBrowser. Back
 * first walks the WebView's page history.
 */
package com.Prinemex.WifiPassword;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import wifi.router.common.IpFormatter;
import wifi.router.common.ads.AdBannerLoader;

public class RouterSetup extends AppCompatActivity
{
    public WebView webView;
    public WebSettings webSettings;
    public String gatewayAddress;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    @Override
    public void onBackPressed() {
        // Goes back through pages loaded in the WebView first, and hands off to ExitAds only once
        // there is no history left.
        if(webView.canGoBack())
        {
            webView.goBack();
        }
        else
        {
            ExitAds.handleBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_setup);

        //ads
        RelativeLayout fl = (RelativeLayout) findViewById(R.id.adMobView11);
        new AdBannerLoader(this,fl).load();
        setTitle("Router Setup");

        prefs = getSharedPreferences("RouterSetupPref", MODE_PRIVATE);
        editor = prefs.edit();
        //Default username and password
        final String username = prefs.getString("usernamekey","admin");
        final String pass = prefs.getString("passkey","admin");
        // Nothing is put into this editor first, so the commit leaves the stored preferences as
        // they were.
        editor.commit();

        webView = (WebView) findViewById(R.id.mainWebView);

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.setWebViewClient(new InAppWebClient());
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Every request sends this fixed desktop browser user agent instead of the WebView's own.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT x.y; Win64; x64; rv:10.0) Gecko/20100101 Firefox/10.0");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                //username and password are stored in shared preferencs
                //and are only sent to the router at the gateway address
                if (host != null && gatewayAddress != null && host.equals(gatewayAddress)) {
                    handler.proceed(username, pass);
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }
        });

        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        DhcpInfo info = manager.getDhcpInfo();

        //Convert IP address to string
        gatewayAddress = IpFormatter.format(info.gateway);

        // Plain http to the gateway with no port or path, so the router's root page is what loads.
        webView.loadUrl("http://"+gatewayAddress); //Loading router setup page using Gateway address

    }

    // creating class for webview to prevent krome loading
    public class InAppWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link inside the same WebView and returns true, so no other app is asked
            // to open it.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Uses the gatewayAddress computed in onCreate and lets the system choose a viewer; with no
     * viewer installed, startActivity throws ActivityNotFoundException.
     */
    public void otherBrowser(View view)
    {
        //Loading router setup page using Gateway address in other browsers like chrome and Opera
        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://"+gatewayAddress));
        startActivity(i);
    }



}
