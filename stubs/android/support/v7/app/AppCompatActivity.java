// Stand-in for the support library's v7 AppCompatActivity: the FragmentActivity stand-in under its real manager name.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class AppCompatActivity extends FragmentActivity {

    public FragmentManager getSupportFragmentManager() {
        return f();
    }
}
