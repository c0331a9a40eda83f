/*
 * Gathers small static helpers: one shared Volley queue, RSSI converted to a 1–4 level, SSID
 * unquoting, a pass-through for text and an interstitial call that only logs.
 */
package c.u;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's own small helpers; the class keeps its shrunk name.
 */
public class a {
    /**
     * Null until requestQueue first runs; every later call returns this same queue.
     */
    public static RequestQueue queue;

    // The one request queue of the app, made on first use.
    public static RequestQueue requestQueue(Context context) {
        if (queue == null) {
            // The application context keeps the queue from holding on to an activity.
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    // Hands the hidden text on as it is; it is not decoded here.
    public static String a(String str) {
        return str;
    }

    // Stand-in for the interstitial ad: there is no ad SDK here, so no ad shows.
    public static void showInterstitial(Activity activity) {
        Log.d("ads", "No interstitial ad on " + activity.getClass().getSimpleName());
    }

    // Signal level 1 (weakest) to 4 (strongest) of an RSSI in dBm.
    public static int signalLevel(int rssi) {
        // calculateSignalLevel with 4 levels gives 0 to 3, and adding 1 gives 1 to 4, so a very
        // weak signal such as -100 dBm gives 1.
        return WifiManager.calculateSignalLevel(rssi, 4) + 1;
    }

    // The SSID without the double quotes WifiInfo puts around it ("\"home\"" gives "home").
    public static String unquote(String ssid) {
        // A lone quote character is too short and comes back unchanged, while "\"\"" gives an
        // empty string.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
