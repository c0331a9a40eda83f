/*
 * Keeps only the container and not the activity; load removes every child view from the container.
 */
package wifi.router.common.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the banner ad: there is no ad SDK here, so no ad shows and the container stays
 * empty.
 */
public class AdBannerLoader {
    public RelativeLayout container;

    public AdBannerLoader(Activity activity, RelativeLayout container) {
        this.container = container;
    }

    public void load() {
        container.removeAllViews();
    }
}
