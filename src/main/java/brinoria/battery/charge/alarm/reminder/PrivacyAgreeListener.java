/*
 * Stores consent as pp_verification = 1 before dismissing d_pp, so the dismiss listener then finds
 * it and starts monitoring.
 */
package brinoria.battery.charge.alarm.reminder;

import android.view.View;

class PrivacyAgreeListener implements View.OnClickListener {
    final Main_Activity activity;

    PrivacyAgreeListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Main_Activity.pref.putInt(activity, "pp_verification", 1);
        activity.d_pp.dismiss();
    }
}
