/*
 * Runs on any dismissal of the privacy dialog. Any nonzero pp_verification counts as consent, and
 * dismissing without it starts nothing.
 */
package brinoria.battery.charge.alarm.reminder;

import android.content.DialogInterface;

/**
 * Once consent is stored, starts the monitoring at once instead of at the next onResume.
 */
class PrivacyDismissListener implements DialogInterface.OnDismissListener {
    final Main_Activity activity;

    PrivacyDismissListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (Main_Activity.pref.getInt(activity, "pp_verification") != 0) {
            activity.startMonitoring();
        }
    }
}
