/*
 * As a dismiss listener it runs however the dialog closes, whether by agree tap, by timeout or
 * otherwise, and stops each alarm output in turn.
 */
package brinoria.battery.charge.alarm.reminder;

import android.content.DialogInterface;
import android.os.Vibrator;

/**
 * Stops the alarm when its dialog closes: the vibration, the sound and the pending timeout.
 */
class FullAlarmDismissListener implements DialogInterface.OnDismissListener {
    final Main_Activity activity;
    final Vibrator vibrator;

    FullAlarmDismissListener(Main_Activity activity, Vibrator vibrator) {
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        vibrator.cancel();
        // Mp may be null, and only a player that is playing is stopped.
        if (activity.Mp != null && activity.Mp.isPlaying()) {
            activity.Mp.stop();
        }
        // Removes the pending timeout runnable so that it does not fire later against a closed
        // dialog.
        activity.timeoutHandler.removeCallbacks(activity.timeout);
    }
}
