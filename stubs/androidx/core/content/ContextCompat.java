package androidx.core.content;

import android.content.Context;
import android.os.Process;

// Stand-in for androidx's ContextCompat: the permission check.
public class ContextCompat {
    // PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process.
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
