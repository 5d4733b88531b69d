/*
 * Serves as the entry activity and the target of crash restarts. createCrashIntent builds the
 * restart intent that CrashHandler schedules; onCreate then reports any Throwable carried in the
 * "crash" extra to Logcat, Crashlytics and Firebase Analytics before it shows the layout. The
 * fragment is added only when R.id.view1 holds none yet, and subclasses can override
 * createFragment and getLayoutId.
 */
package com.quanevex.seasonslib;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;

public class StartActivity extends FragmentActivity {

    private static final String TAG = StartActivity.class.getName();

    public static Intent createCrashIntent(Throwable t) {

        Intent crashIntent = new Intent(
                App.getAppContext(), StartActivity.class);
        // The extra is put even when t is null, and onCreate then treats it as no crash.
        crashIntent.putExtra("crash", t);
        if (t != null) {
            // The flags apply only to real crashes: the activity starts in a fresh task with any
            // old task cleared, which it needs because it is launched through a PendingIntent from
            // the application context.
            crashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return crashIntent;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // handle uncaught exception if any
        Serializable serializableExtra = getIntent()
                .getSerializableExtra("crash");
        // Null when the activity was started normally, which skips all crash reporting.
        if (serializableExtra != null) {
            final Throwable t = (Throwable) serializableExtra;

            Toast.makeText(getApplicationContext(), "App restarted after crash",
                    Toast.LENGTH_SHORT).show();
            Log.e(TAG, t.getMessage(), t);

            // log exception in Crashlytics
            Crashlytics.logException(t);

            // log exception in Firebase Analytics
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
            Bundle bundle = new Bundle();
            bundle.putString("message", t.getMessage());
            bundle.putString("stack_trace", Log.getStackTraceString(t));
            mFirebaseAnalytics.logEvent("crash", bundle);
        }

        setContentView(getLayoutId());

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager has already restored the fragment, so it is
        // found here and not added a second time.
        Fragment fragment = fragmentManager.findFragmentById(R.id.view1);
        if (fragment == null) {
            fragment = createFragment();
            fragmentManager
                    .beginTransaction()
                    .add(R.id.view1, fragment,
                            "tag1")
                    .commit();
        }
    }

    /**
     * Subclasses override this to host another fragment in the same container.
     */
    protected Fragment createFragment() {
        return StartFragment.newInstance();
    }

    /**
     * Must return a layout that contains R.id.view1, because onCreate adds the fragment there.
     */
    protected int getLayoutId() {
        return R.layout.platformizm_activity;
    }

}
