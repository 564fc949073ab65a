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

    /** Begins a transaction. */
    public aw a() {
        return new aw(manager.beginTransaction());
    }

    /** The fragment with this id. */
    public Fragment a(int id) {
        return manager.findFragmentById(id);
    }
}
