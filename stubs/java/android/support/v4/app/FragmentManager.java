/*
 * Stand-in for the support library's fragment manager: hands on to the framework's.
 */
package android.support.v4.app;

import android.app.Fragment;

public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public Fragment findFragmentById(int id) {
        return manager.findFragmentById(id);
    }
}
