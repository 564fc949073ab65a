/*
 * Installs multidex support when the base context is attached, which happens before the
 * application's onCreate runs.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.App;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class App extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
