package app.ads.fetch;

import android.util.Log;

import com.Prinemex.WifiPassword.splashexit.Activity.SplashScreen;

/**
 * On request error, requests the config again; String.valueOf logs a null error as "null".
 */
public class AdConfigErrorHandler implements d.c.b.o.a {
    public final SplashScreen screen;
    public AdConfigErrorHandler(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }
    @Override
    public void a(d.c.b.s sVar) {
        SplashScreen.requestAppConfig(screen);
        Log.d("Error=", String.valueOf(sVar));

    }
}
