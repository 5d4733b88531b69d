/*
 * Checks that the season-changed activity, started with a season id extra, shows an alert whose
 * message names the season, and that the alert's neutral button opens the settings activity and
 * finishes the activity. It runs under Robolectric, so the shown dialog, the started intent and
 * the finishing state are all read from shadows.
 */
package com.quanevex.seasonslib.wallpapers.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quanevex.seasonslib.preferences_new.activity.PrefMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SeasonChangedDialogTest {

    @Test
    public void showsTheSeasonNameAndOpensTheSettings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeasonChangedDialog.class)
                .putExtra(SeasonChangedDialog.seasonIdKey, 4);
        // setup() drives the activity through create, start and resume, so the dialog is already
        // shown when it returns.
        SeasonChangedDialog activity = Robolectric.buildActivity(SeasonChangedDialog.class, intent)
                .setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertEquals("Halloween is the season of your wallpaper now.", message);

        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs any work the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrefMainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
