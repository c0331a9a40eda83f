/*
 * Unlike app-compat's, this is a plain Activity with no action bar or delegate.
 */
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

// Stand-in for app-compat's AppCompatActivity: a plain framework Activity that owns one
// fragment-manager stand-in.
public class AppCompatActivity extends Activity {
    public FragmentManager fragmentManager;

    // The fragment manager of this screen, made on first use.
    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }
}
