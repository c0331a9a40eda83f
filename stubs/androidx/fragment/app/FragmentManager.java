/*
 * Unlike the library's, this keeps no fragments or back stack.
 */
package androidx.fragment.app;

import android.app.Activity;

// Stand-in for the fragment library's FragmentManager: knows the screen that its transactions show
// their sheets on.
public class FragmentManager {
    public final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }
}
