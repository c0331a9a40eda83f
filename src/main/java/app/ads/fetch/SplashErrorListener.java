/*
 * Handles a failed config request by logging the error and asking the splash screen to read the
 * stored ad settings instead, so start-up goes on without a response.
 */
package app.ads.fetch;

import android.util.Log;

import com.Prinemex.WifiPassword.splashexit.Activity.SplashScreen;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback of the splash screen's config request: logs the error and falls back to the ad
 * settings stored in the adview table.
 */
public class SplashErrorListener implements Response.ErrorListener {
    public final SplashScreen screen;
    public SplashErrorListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf gives "null" rather than throwing when the error is null.
        Log.d("Error=", String.valueOf(error));
        screen.loadAdData();
    }
}
