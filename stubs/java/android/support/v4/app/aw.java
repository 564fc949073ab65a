/*
 * Stand-in for the support library's fragment transaction: hands on to the framework's.
 */
package android.support.v4.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class aw {
    private final FragmentTransaction transaction;

    aw(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Replaces the fragment in the container. */
    public aw a(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    /** Sets the transition. */
    public aw a(int transition) {
        transaction.setTransition(transition);
        return this;
    }

    /** Commits. */
    public int a() {
        return transaction.commit();
    }
}
