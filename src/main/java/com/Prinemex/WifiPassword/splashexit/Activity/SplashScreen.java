/*
 * Runs the launch screen. onCreate sends a POST request for the app's configuration to a server
 * address with the package name appended, then copies the settings already stored in the adview
 * table into AdConfig's static fields. Replies go to AdConfigResponse or SplashErrorListener.
 * Separately, onResume schedules a check 4 seconds later on the main-thread handler: with a
 * connection it moves on to StartActivity, and without one it shows a non-cancelable no-internet
 * dialog whose button repeats the check. onPause, onBackPressed and onDestroy clear that handler,
 * so the delayed step does not run on a screen that has gone away.
 */
package com.Prinemex.WifiPassword.splashexit.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Prinemex.WifiPassword.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import app.ads.fetch.AdConfigErrorHandler;
import app.ads.fetch.AdConfigParser;
import app.ads.fetch.AdConfigResponse;
import app.ads.fetch.SplashErrorListener;
import app.ads.config.AdConfig;
import app.ads.manager.AdDatabaseHelper;

public class SplashScreen extends AppCompatActivity {

    /**
     * Bound to the main looper in the constructor, so delayed steps run on the UI thread, where
     * they may start activities and show dialogs. onResume posts to it, and the other lifecycle
     * methods remove every pending post.
     */
    public Handler handler;

    public AdDatabaseHelper dbHelper;

    // The no-internet dialog while it may show; dismissed when the screen goes away.
    public Dialog noInternetDialog;

    public static final int DEFAULT_VALUE = 0;

    public SplashScreen() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Static variant of the request in onCreate. It uses the same address and package-name suffix,
     * but parses the reply with AdConfigParser and reports errors through AdConfigErrorHandler,
     * both given the SplashScreen.
     */
    public static void requestAppConfig(final SplashScreen splashScreen) {
        RequestQueue requestQueue = c.u.a.requestQueue(splashScreen);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                c.u.a.a("\u00c2\u00ce\u00ce\u00ca\u00cd\u00d6\u00d7\u00d7\u00bb\u00ca\u00ca\u00bd\u00cc\u00bf\u00bb\u00ce\u00c3\u00c9\u00c8\u00c3\u00c8\u00c0\u00c9\u00ce\u00bf\u00bd\u00c2\u00d8\u00bd\u00c9\u00c7\u00d7\u00d0\u00c3\u00be\u00d0\u00be\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9") + splashScreen.getPackageName(), new AdConfigParser(splashScreen), new AdConfigErrorHandler(splashScreen));
        // Adding to the queue only enqueues the request; the reply arrives later through the
        // listeners.
        requestQueue.add(stringRequest);
    }

    // Copies the stored ad settings into AdConfig
    public final void loadAdData() {

        // Reads columns by position from 0 to 49, so the adview table must have at least 50
        // columns in exactly this order; a reordered schema would put values into the wrong
        // AdConfig fields. Each row overwrites the same fields, so with several rows the last one
        // wins, and with none AdConfig keeps its previous values.
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String SQL_LOAD = "select * from adview";

        Cursor cursor = db.rawQuery(SQL_LOAD, null);
        while (cursor.moveToNext()) {
            AdConfig.admobBanner = cursor.getString(0);
            AdConfig.admobInter = cursor.getString(1);
            AdConfig.admobBanner1 = cursor.getString(2);
            AdConfig.admobInter1 = cursor.getString(3);
            AdConfig.admobIntervid = cursor.getString(4);
            AdConfig.admobNative = cursor.getString(5);
            AdConfig.admobReward = cursor.getString(6);
            AdConfig.fbBanner = cursor.getString(7);
            AdConfig.fbInter = cursor.getString(8);
            AdConfig.fbBanner1 = cursor.getString(9);
            AdConfig.fbInter1 = cursor.getString(10);
            AdConfig.fbReward = cursor.getString(11);
            AdConfig.fbNative = cursor.getString(12);
            AdConfig.fbNativebanner = cursor.getString(13);
            AdConfig.webLink = cursor.getString(14);
            AdConfig.startapp = cursor.getString(15);
            AdConfig.isupdate = cursor.getString(16);
            AdConfig.console = cursor.getString(17);
            AdConfig.loadersec = cursor.getString(18);
            AdConfig.admobInter2 = cursor.getString(19);
            AdConfig.admobInter3 = cursor.getString(20);
            AdConfig.admobInter4 = cursor.getString(21);
            AdConfig.admobBanner2 = cursor.getString(22);
            AdConfig.admobBanner3 = cursor.getString(23);
            AdConfig.admobBanner4 = cursor.getString(24);
            AdConfig.admobNative1 = cursor.getString(25);
            AdConfig.admobNative2 = cursor.getString(26);
            AdConfig.admobNative3 = cursor.getString(27);
            AdConfig.admobNative4 = cursor.getString(28);
            AdConfig.fbInter2 = cursor.getString(29);
            AdConfig.fbInter3 = cursor.getString(30);
            AdConfig.fbInter4 = cursor.getString(31);
            AdConfig.fbBanner2 = cursor.getString(32);
            AdConfig.fbBanner3 = cursor.getString(33);
            AdConfig.fbBanner4 = cursor.getString(34);
            AdConfig.fbNative1 = cursor.getString(35);
            AdConfig.fbNative2 = cursor.getString(36);
            AdConfig.fbNative3 = cursor.getString(37);
            AdConfig.fbNative4 = cursor.getString(38);
            AdConfig.admobCount = cursor.getString(39);
            AdConfig.fbCount = cursor.getString(40);
            AdConfig.showAds = cursor.getString(41);
            AdConfig.admobOpen = cursor.getString(42);
            AdConfig.admobIntervid1 = cursor.getString(43);
            AdConfig.admobReward1 = cursor.getString(44);
            AdConfig.fbIntervid1 = cursor.getString(45);
            AdConfig.fbNativebanner1 = cursor.getString(46);
            AdConfig.fbReward1 = cursor.getString(47);
            AdConfig.link = cursor.getString(48);
            AdConfig.link1 = cursor.getString(49);
        }
        cursor.close();
        db.close();
    }


    @Override
    public void onBackPressed() {
        // Cancels the pending delayed step and closes the splash.
        this.handler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        dbHelper = new AdDatabaseHelper(SplashScreen.this);

        RequestQueue requestQueue = c.u.a.requestQueue(SplashScreen.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, c.u.a.a("\u00c2\u00ce\u00ce\u00ca\u00cd\u00d6\u00d7\u00d7\u00bb\u00ca\u00ca\u00bd\u00cc\u00bf\u00bb\u00ce\u00c3\u00c9\u00c8\u00c3\u00c8\u00c0\u00c9\u00ce\u00bf\u00bd\u00c2\u00d8\u00bd\u00c9\u00c7\u00d7\u00d0\u00c3\u00be\u00d0\u00be\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9") + getPackageName(), new AdConfigResponse(SplashScreen.this), new SplashErrorListener(SplashScreen.this));
        requestQueue.add(stringRequest);

        // The queued request is handled asynchronously, so this read does not wait for its reply
        // and copies whatever the table holds now.
        loadAdData();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // activeNetworkInfo is null when no network is active, which gives false. A network that
        // is still connecting counts as available, so the splash can move on before the link is
        // fully up.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing pending posts stops the delayed step from starting an activity or showing a
        // dialog after destruction. Dismissing the dialog keeps its window from outliving the
        // activity.
        handler.removeCallbacksAndMessages(null);
        if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the post here and posting again in onResume means each return to the screen
        // restarts the full 4000 ms wait.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(() -> {
            if (isNetworkAvailable()) {
                startActivity(new Intent(SplashScreen.this, StartActivity.class));
                finish();
            } else {
                final Dialog dialog = new Dialog(SplashScreen.this);
                // Stored in the field so onDestroy can dismiss it. The transparent window
                // background lets the inflated layout's own shape show.
                noInternetDialog = dialog;
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                View layout = getLayoutInflater().inflate(R.layout.nointernet, null);
                Rect displayRectangle = new Rect();
                Window window = getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                // Minimum width is 90% of the visible display frame; a frame 1080 px wide gives
                // 972 px.
                layout.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
                dialog.setContentView(layout);
                dialog.setCanceledOnTouchOutside(false);
                // Neither back nor an outside touch closes it, so the button is the only way out
                // of this state.
                dialog.setCancelable(false);

                Button exit = (Button) layout.findViewById(R.id.exit);


                exit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The button repeats the connection check. With a connection it opens
                        // StartActivity and closes both the splash and the dialog; otherwise it
                        // only shows a toast and leaves the dialog up.
                        if (isNetworkAvailable()) {
                            Intent in = new Intent(SplashScreen.this, StartActivity.class);
                            startActivity(in);
                            finish();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(SplashScreen.this, "Please Turn On Internet", Toast.LENGTH_LONG).show();
                        }

                    }
                });
                dialog.show();
            }
        }, 4000);
    }

}
