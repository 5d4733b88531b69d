/*
 * Acts on the rate prompt. onAction(int) marks the game as rated, then opens the store listing for
 * high ratings or an email chooser, prefilled with device details, for low ones. onAction() only
 * plays a click and calls handleBack.
 */
package com.quanevex.seasonslib.bird.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

class RateUsListener implements ActionListener {
    final   MainActivity activity;

    RateUsListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    public void onAction(int i) {
        activity.soundController.playClick(true);
        activity.gameState.setWasRated();
        // Any i above 3, for example 4, opens the store page; 3 or less builds the feedback email.
        if (i > 3) {
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=com.quanevex.seasons")));
        } else {
            final Intent intent = new Intent("android.intent.action.SENDTO",
                    Uri.fromParts("mailto", "support@mail.example", null));
            intent.putExtra("android.intent.extra.SUBJECT", "Write your review and tell us about the problems");
            // Stays null if the package lookup throws, and StringBuilder then writes "App version
            // null" into the body.
            String appVersion = null;
            try {
                appVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (final PackageManager.NameNotFoundException e) {
                Log.e(MainActivity.TAG, "NameNotFoundException", e);
            }
            // The body ends with a blank line, so the user types below the device, OS and version
            // details.
            intent.putExtra("android.intent.extra.TEXT", (new StringBuilder()).append("Device model: ")
                    .append(android.os.Build.MODEL).append(", OS: ").append(android.os.Build.VERSION.RELEASE)
                    .append(", App version ").append(appVersion)
                    .append(": \n\n")
                    .toString());
            activity.startActivity(Intent.createChooser(intent, "Send email..."));
        }
        // Runs on both branches, right after startActivity returns.
        activity.handleBack();
    }

    public void onAction() {
        activity.soundController.playClick(true);
        activity.handleBack();
    }
}
