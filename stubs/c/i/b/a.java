package c.i.b;

import android.app.Activity;

// Stand-in for androidx's ActivityCompat under its shrunk name: the permission request.
public class a {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
