/*
 * Volley error listener for the ad-config request: on any failure it calls
 * SplashScreen.requestAppConfig with the stored screen, then logs the error.
 */
package app.ads.fetch;

import android.util.Log;

import com.Prinemex.WifiPassword.splashexit.Activity.SplashScreen;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AdConfigErrorHandler implements Response.ErrorListener {
    public final SplashScreen screen;
    public AdConfigErrorHandler(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        SplashScreen.requestAppConfig(screen);
        Log.d("Error=", String.valueOf(error));

    }
}
