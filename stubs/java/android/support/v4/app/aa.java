/*
 * Stand-in for the support library's Fragment: a framework Fragment with the members the app
 * calls under their short names.
 */
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class aa extends Fragment {

    /** Makes the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** Runs on resume. */
    public void q() {
    }

    @Override
    public void onResume() {
        super.onResume();
        q();
    }

    /** Runs on destroy. */
    public void s() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        s();
    }

    public Context h() {
        return getActivity();
    }

    public Activity i() {
        return getActivity();
    }

    public FragmentManager l() {
        return new FragmentManager(getChildFragmentManager());
    }

    public void a(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
