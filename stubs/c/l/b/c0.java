package c.l.b;

import android.app.Activity;

// Stand-in for the fragment manager (androidx.fragment.app.FragmentManager under its shrunk
// name): knows the screen that its transactions show their sheets on.
public class c0 {
    public final Activity activity;

    public c0(Activity activity) {
        this.activity = activity;
    }
}
