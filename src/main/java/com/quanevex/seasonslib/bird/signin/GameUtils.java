package com.quanevex.seasonslib.bird.signin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentSender;
import android.util.Log;
import android.view.WindowManager;

import com.quanevex.seasonslib.StringIds;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Static helpers for sign-in messages and error dialogs. Each show is guarded, so a missing or
 * closing Activity only logs instead of crashing.
 */
public class GameUtils {

    /**
     * Shows an alert dialog with the given message. If 'activity' is not specified
     * or is in a state that doesn't allow showing a dialog, does nothing.
     *
     * @param activity the Activity
     * @param message  the message
     */
    public static void showMessageDialog(Activity activity, String message) {
        try {
            // A null or finishing Activity is skipped silently, and no dialog is kept for later.
            if (activity != null && !activity.isFinishing()) {
                AlertDialog alertDialog = new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setNeutralButton(android.R.string.ok, null)
                        .create();
                // show() can still throw BadTokenException when the window token is gone even
                // though the Activity is not finishing.
                alertDialog.show();
            }
        } catch (WindowManager.BadTokenException e) {
            Crashlytics.log(Log.ERROR, "BGU", e.toString());
        }
    }

    /**
     * Resolve a connection failure from <code>GoogleApiClient.onConnectionFailed()</code>
     *
     * @param activity    the Activity trying to resolve the connection failure.
     * @param client      the API client to reconnect if the resolution could not be sent.
     * @param requestCode the request code to attach to the resolution activity, to be
     *                    returned to <code>Activity.onActivityResult()</code>.
     * @param msg         message to display if no standard error dialog is available.
     * @return <code>true</code> if the resolution activity was started.
     */
    public static boolean resolveConnectionFailure(Activity activity,
                                                   GoogleApiClient client, ConnectionResult result, int requestCode,
                                                   String msg) {
        // True is returned only on this path. The caller then stays in its resolving state until
        // onActivityResult delivers requestCode.
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(activity, requestCode);
                return true;
            } catch (IntentSender.SendIntentException e) {
                // The intent was canceled before it was sent.  Return to the default
                // state and attempt to reconnect.
                client.connect();
                // Makes the same client call as GameHelper.connect(), so the caller can clear its
                // resolving flag.
                return false;
            }
        } else {
            // not resolvable... so show an error message
            int errorCode = result.getErrorCode();
            // getErrorDialog returns null for codes it has no dialog for, and msg is shown
            // instead.
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(errorCode, activity, requestCode);
            if (dialog != null) {
                try {
                    if (activity != null && !activity.isFinishing())
                        dialog.show();
                } catch (WindowManager.BadTokenException e) {
                    Crashlytics.log(Log.ERROR, "BGU", e.toString());
                }
            } else {
                // no built-in dialog: show the fallback error message
                GameUtils.showMessageDialog(activity, msg);
            }
            // This branch always returns false, even when a dialog was shown.
            return false;
        }
    }

    /**
     * Resolve a setup failure. That is, an error occurred while trying to set up
     * the infrastructure required to sign in to Google Play Games.
     *
     * @param activity    the Activity trying to resolve the connection failure
     * @param requestCode the request code passed to the standard error dialog
     * @param code        the activity result code of the failed sign-in
     * @param message     string resource of the fallback message
     */
    public static void showFailureDialog(Activity activity, int requestCode,
                                         int code, int message) {
        // Failure signing in.
        Dialog dlg;
        if (activity == null) {
            Log.e("BaseGameUtils", "*** No Activity. Can't show failure dialog!");
            return;
        }

        // result codes returned by the Games sign-in flow
        switch (code) {
            // Only these three codes get a custom message. Any other code, including a cancelled
            // result, goes to the default branch.
            case 10002:
                dlg = GameUtils.createMessageDialog(activity,
                        activity.getString(StringIds.signInFailedMessage));
                break;
            case 10003:
                dlg = GameUtils.createMessageDialog(activity,
                        activity.getString(StringIds.licenseFailedMessage));
                break;
            case 10004:
                dlg = GameUtils.createMessageDialog(activity,
                        activity.getString(StringIds.appMisconfiguredMessage));
                break;
            default:
                // The dialog comes from the device's current Play services availability, not from
                // code.
                dlg = GooglePlayServicesUtil.getErrorDialog(
                        GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity),
                        activity, requestCode, null);
                if (dlg == null) {
                    Log.e("BaseGamesUtils", "No standard error dialog available. " +
                            "Making fallback dialog.");
                    // message is a string resource id, read only when no standard dialog exists.
                    dlg = GameUtils.createMessageDialog(activity, activity.getString(message));
                }
        }
        try {
            if (activity != null && !activity.isFinishing())
                dlg.show();
        } catch (WindowManager.BadTokenException e) {
            Crashlytics.log(Log.ERROR, "BGU", e.toString());
        }
    }

    /**
     * Builds the dialog but does not show it. Callers own show() and any finishing-state guard.
     */
    public static Dialog createMessageDialog(Activity activity, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .create();
        return alertDialog;
    }
}
