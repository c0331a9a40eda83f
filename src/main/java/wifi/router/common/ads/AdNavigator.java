/*
 * open starts the given intent from the stored activity right away, with nothing shown before it.
 */
package wifi.router.common.ads;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the ad shown between screens: there is no ad SDK here, so it only opens the screen.
 */
public class AdNavigator {
    public Activity activity;

    public AdNavigator(Activity activity) {
        this.activity = activity;
    }

    public void open(Intent intent) {
        activity.startActivity(intent);
    }
}
