/*
 * Stand-in for the support library's AppCompatActivity: a plain framework Activity, with the
 * members the app calls under their short names (f() for the fragment manager, b() once resumed).
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class AppCompatActivity extends Activity {

    /** The activity's fragment manager. */
    public FragmentManager f() {
        return new FragmentManager(getFragmentManager());
    }

    /** Runs once the activity and its fragments have resumed. */
    protected void b() {
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        b();
    }
}
