/*
 * Stand-in for the support library's AppCompatActivity: a plain framework Activity with the
 * support fragment manager and onResumeFragments() once resumed.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class AppCompatActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    /** Runs once the activity and its fragments have resumed. */
    protected void onResumeFragments() {
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        onResumeFragments();
    }
}
