// Stand-in for the support library's v7 AppCompatActivity: the FragmentActivity stand-in.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
