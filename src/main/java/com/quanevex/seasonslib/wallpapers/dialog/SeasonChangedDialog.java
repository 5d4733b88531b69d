/*
 * An activity whose only job is to show an alert dialog announcing a season change. The message is
 * built from the int season id in the launching intent's extras, turned into a display name
 * through two parallel string arrays, followed by a fixed message string. Dismissing the dialog
 * finishes the activity. An intent delivered to the running activity rewrites the message in
 * place, or just finishes the activity if no dialog exists yet. The neutral button opens the
 * preferences activity.
 */
package com.quanevex.seasonslib.wallpapers.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.quanevex.seasonslib.DrawableIds;
import com.quanevex.seasonslib.ArrayIds;
import com.quanevex.seasonslib.StringIds;
import com.quanevex.seasonslib.preferences_new.activity.PrefMainActivity;

public class SeasonChangedDialog extends Activity {

    /**
     * Extras key under which the season id is read with getInt; an absent key yields 0.
     */
    public static String seasonIdKey = "season_id_key";

    /**
     * Created in onCreate; onNewIntent updates it and onDestroy detaches its listener before
     * dismissing it.
     */
    private AlertDialog dialog;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (dialog != null) {
            // Same message format as onCreate: the season name, a space, then the fixed message.
            String message = getSeasonName(intent);
            message += " " + getResources().getString(StringIds.seasonChangedMessage);
            dialog.setMessage(message);
        } else {
            finish();
        }
    }

    /**
     * Compares the decimal text of the id with each entry of seasonCodes and returns the
     * seasonNames entry at the same index. For example, id 3 matching the code "3" at index 2
     * returns the name at index 2. Returns an empty string when no code matches, so the message
     * then starts with a space.
     */
    private String getSeasonName(Intent intent) {
        Bundle b = intent.getExtras();
        int seasonId = b.getInt(seasonIdKey);
        String[] seasonIds = getResources().getStringArray(ArrayIds.seasonCodes);
        String[] seasonTexts = getResources().getStringArray(ArrayIds.seasonNames);
        String seasonText = "";
        for (int i = 0; i < seasonIds.length; i++) {
            if (String.valueOf(seasonId).equals(seasonIds[i])) {
                seasonText = seasonTexts[i];
                break;
            }
        }
        return seasonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any content is shown; the dialog carries its own title instead.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        String message = getSeasonName(getIntent());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(DrawableIds.icon);
        builder.setTitle(StringIds.seasonChangedTitle);
        builder.setMessage(message + " " + getResources().getString(StringIds.seasonChangedMessage));
        // The handler is empty because a button click already dismisses the dialog, and the
        // dismiss listener then finishes the activity.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // After this handler starts the preferences activity, the dialog is dismissed and this
        // activity finishes.
        builder.setNeutralButton(getResources().getText(StringIds.openSettings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openPreferences();
            }
        });
        dialog = builder.create();
        // Ties the activity's lifetime to the dialog: any dismissal finishes the activity.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SeasonChangedDialog.this.finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Closed with its activity (as on rotation, which builds a new one), without finishing
        // the activity that follows.
        dialog.setOnDismissListener(null);
        dialog.dismiss();
        super.onDestroy();
    }

    final void openPreferences() {
        startActivity(new Intent(this, PrefMainActivity.class));
    }
}
