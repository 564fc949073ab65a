/*
 * Ends the activity held in FirstMainActivity.activityContext when the view is tapped, and the
 * cast throws ClassCastException if that context is not an Activity.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.Activities;

import android.app.Activity;
import android.view.View;

class FinishClickListener implements View.OnClickListener{

    final FirstMainActivity activity;

    FinishClickListener(FirstMainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((Activity) activity.activityContext).finish();
    }

}
