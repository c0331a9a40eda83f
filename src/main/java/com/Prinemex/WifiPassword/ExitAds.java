/*
 * Acts as the app's Application and records the activity that most recently resumed, so static
 * code can finish it with handleBackPressed. The lifecycle callbacks are registered in onCreate,
 * before any activity starts, and only resume and pause change the record.
 */
package com.Prinemex.WifiPassword;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for the exit ad (there is no ad SDK here, so no ad shows): the app's Application, which
 * follows the activity in front so that handleBackPressed() can leave it.
 */
public class ExitAds extends Application implements Application.ActivityLifecycleCallbacks {
    public static Activity current;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    // Leaves the screen in front.
    public static void handleBackPressed() {
        // Does nothing when no activity is resumed, for example between one screen pausing and the
        // next one resuming.
        if (current != null) {
            current.finish();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only the recorded activity clears the record, so a late pause of another screen leaves
        // the newer one in place.
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
