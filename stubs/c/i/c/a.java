package c.i.c;

import android.content.Context;
import android.os.Process;

// Stand-in for androidx's ContextCompat under its shrunk name: the permission check.
public class a {
    // PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process.
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
