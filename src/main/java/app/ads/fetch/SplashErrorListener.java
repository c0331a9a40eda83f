package app.ads.fetch;

import android.util.Log;

import com.Prinemex.WifiPassword.splashexit.Activity.SplashScreen;

/**
 * Error callback of the splash screen's config request: logs the error and falls back to the ad
 * settings stored in the adview table.
 */
public class SplashErrorListener implements d.c.b.o.a {
    public final SplashScreen screen;
    public SplashErrorListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }
    @Override
    public void a(d.c.b.s sVar) {
        Log.d("Error=", String.valueOf(sVar));
        screen.loadAdData();
    }
}
