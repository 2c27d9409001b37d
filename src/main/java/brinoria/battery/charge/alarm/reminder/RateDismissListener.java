/*
 * Writes ratecheckval = 1 on every dismissal of the rate-flow dialog it is attached to, whether by
 * a button or by a frame tap.
 */
package brinoria.battery.charge.alarm.reminder;

import android.content.DialogInterface;

/**
 * When a dialog of the rate flow closes, the next back shows the short rate dialog instead.
 */
class RateDismissListener implements DialogInterface.OnDismissListener {
    final Main_Activity activity;

    RateDismissListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Main_Activity.pref.putInt(activity, "ratecheckval", 1);
    }
}
