package com.Prinemex.WifiPassword.splashexit.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Prinemex.WifiPassword.R;

public class WebActivity extends AppCompatActivity {

    public WebView webView;


    @Override
    public void onBackPressed() {
        // Back always leaves the screen rather than stepping through WebView history.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);


        webView = findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are reported only as a toast of the description.
                Toast.makeText(WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links stay in the WebView; returning false lets it load them. Any
                // other scheme, such as mailto or tel, is handed to the system as ACTION_VIEW; with
                // no app to handle it the tap does nothing.
                boolean urlByProgram = !url.startsWith("http:") && !url.startsWith("https:");
                if (!urlByProgram) {
                    return false;
                }
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException e) { }
                return true;
            }
        });

        webView.loadUrl("https://privacy-policy.example/");


    }
}
