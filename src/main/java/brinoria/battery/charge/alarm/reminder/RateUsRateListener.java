/*
 * Goes straight to Main_Activity.openPlayStore on tap, without closing any dialog or writing any
 * preference.
 */
package brinoria.battery.charge.alarm.reminder;

import android.view.View;

class RateUsRateListener implements View.OnClickListener {
    final Main_Activity activity;

    RateUsRateListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPlayStore();
    }
}
