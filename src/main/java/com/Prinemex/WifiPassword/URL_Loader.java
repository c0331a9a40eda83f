/*
 * Activity that shows the page named by the "link" intent extra in a WebView with a banner ad.
 * FullscreenChromeClient swaps the WebView for a page-requested fullscreen view inside
 * fullscreenContainer. It tracks that view through the shared customView and customViewCallback
 * fields. The back key closes that view first, then steps back through page history, and only then
 * leaves. onStop hides any fullscreen view, blanks the page and finishes, so each visit starts
 * from a new instance.
 */
package com.Prinemex.WifiPassword;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import wifi.router.common.ads.AdBannerLoader;

public class URL_Loader extends AppCompatActivity {



    public FullscreenChromeClient chromeClient;
    public WebView webView;
    public String url;

    @Override
    public void onBackPressed() {
        // After delegating, finish() closes this activity on back regardless of what the helper
        // did.
        ExitAds.handleBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Order matters: a shown fullscreen view is closed first, then page history is walked;
        // only when neither applies does the default key handling go on to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                chromeClient.onHideCustomView();
                return true;
            } else if ((customView == null)
                    && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        //ads
        RelativeLayout fl = (RelativeLayout) findViewById(R.id.adMobView11);
        new AdBannerLoader(this,fl).load();
        Intent i = getIntent();
        // The link stays fixed for the activity's life; onResume and onPause reload it.
        url = i.getStringExtra("link");
        setTitle("Router Setup Speed Tester");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.statusBAR));
        }




        // Must be assigned before the chrome client can call onShowCustomView, which adds views to
        // this container.
        fullscreenContainer = (FrameLayout) findViewById(R.id.customViewContainer);
        webView = (WebView) findViewById(R.id.webView);
        webView.setBackgroundResource(R.drawable.bg);
        webView.setWebViewClient(new LoaderWebClient());
        // The reference is kept so onKeyDown and onStop can call onHideCustomView directly.
        webView.setWebChromeClient(chromeClient = new FullscreenChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSaveFormData(true);
        webView.loadUrl(url);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the original link on every resume, including right after onCreate, so the first
        // start loads it twice and any in-page navigation is lost.
        webView.loadUrl(url);
        webView.onResume();
    }

    /**
     * Non-null exactly while a fullscreen view is shown: onShowCustomView sets it and
     * onHideCustomView clears it.
     */
    public View customView;
    public FrameLayout fullscreenContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    public void onStop() {
        super.onStop();

        if (customView != null) {
            chromeClient.onHideCustomView();
        }

        // Finishing here means that leaving the screen in any way, such as going home, closes the
        // activity.
        webView.loadUrl("");
        finish();


    }

    public class FullscreenChromeClient extends WebChromeClient {

        public View loadingView; //This is the View we get from the layout file

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second request while one view is shown is refused at once through its callback, so
            // the container never holds two views.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            customView = view;
            webView.setVisibility(View.GONE);
            fullscreenContainer.setVisibility(View.VISIBLE);
            fullscreenContainer.addView(view);
            customViewCallback = callback;
        }

        @Override
        public void onShowCustomView(View view,int requestedOrientation, CustomViewCallback callback) {
            // Ignores the requested orientation and uses the two-argument path.
            onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Returns early when nothing is shown, so extra calls after the view is gone change
            // nothing.
            if (customView == null)
                return;

            webView.setVisibility(View.VISIBLE);
            fullscreenContainer.setVisibility(View.GONE);

            // Hide the custom view.
            customView.setVisibility(View.GONE);

            // Remove the custom view from its container.
            fullscreenContainer.removeView(customView);
            // Tells the WebView the fullscreen view is gone; customView is then cleared so the
            // next show request is accepted.
            customViewCallback.onCustomViewHidden();

            customView = null;
        }

        @Override
        public View getVideoLoadingProgressView() {
            //Inflate the progress view only if was null early
            if (loadingView == null) {
                LayoutInflater inflater = LayoutInflater.from(URL_Loader.this);
                loadingView = inflater.inflate(R.layout.video_progress, null);
            }
            return loadingView;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reloads the original link before pausing the WebView, so the page returns to its
        // starting URL.
        webView.loadUrl(url);
        webView.onPause();
    }

    public class LoaderWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Delegating to super keeps WebViewClient's default result of false, so links load
            // inside this WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
