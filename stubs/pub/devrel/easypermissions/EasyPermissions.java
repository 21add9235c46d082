// Stand-in for pub.devrel.easypermissions.EasyPermissions (EasyPermissions 1.x), written from this app's calls.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Permission checks and requests. When the system says a rationale should be shown, the
 * rationale text is shown first and the request is made only after OK. The result arrives in the
 * caller's onRequestPermissionsResult.
 */
public class EasyPermissions {

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * This always asks the system, even when every permission is already held; EasyPermissions
     * instead skips the request and reports them as granted.
     */
    public static void requestPermissions(final Activity activity, String rationale,
                                          final int requestCode, final String... perms) {
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        request(activity, rationale, showRationale, new Runnable() {
            @Override
            public void run() {
                ActivityCompat.requestPermissions(activity, perms, requestCode);
            }
        });
    }

    public static void requestPermissions(final Fragment fragment, String rationale,
                                          final int requestCode, final String... perms) {
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= fragment.shouldShowRequestPermissionRationale(perm);
        }
        request(fragment.getActivity(), rationale, showRationale, new Runnable() {
            @Override
            public void run() {
                fragment.requestPermissions(perms, requestCode);
            }
        });
    }

    private static void request(Context context, String rationale, boolean showRationale, final Runnable request) {
        if (!showRationale) {
            request.run();
            return;
        }
        // Cancel only closes the dialog, so no result arrives; EasyPermissions reports the
        // permissions as denied to a host implementing PermissionCallbacks.
        new AlertDialog.Builder(context)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
