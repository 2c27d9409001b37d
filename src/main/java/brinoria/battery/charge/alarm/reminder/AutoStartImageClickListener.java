/*
 * Forwards a tap to Main_Activity.showInfoDialog and ignores which view was tapped, so one
 * instance can serve several views.
 */
package brinoria.battery.charge.alarm.reminder;

import android.view.View;

class AutoStartImageClickListener implements View.OnClickListener {
    final Main_Activity activity;

    AutoStartImageClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showInfoDialog();
    }
}
