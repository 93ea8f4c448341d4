package android.support.v4.b;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

/** Stand-in for the support library's permission helpers, under the obfuscated names the app calls. */
public class a {
    /** Whether this process holds the permission (PackageManager.PERMISSION_GRANTED or DENIED). */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** Asks the user for the permissions; the answer comes to onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
