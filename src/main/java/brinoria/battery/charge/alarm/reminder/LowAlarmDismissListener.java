/*
 * Stops the vibrator and the sound, and removes activity.timeout, when the low alarm dialog
 * closes.
 */
package brinoria.battery.charge.alarm.reminder;

import android.os.Vibrator;

class LowAlarmDismissListener extends FullAlarmDismissListener {
    LowAlarmDismissListener(Main_Activity activity, Vibrator vibrator) {
        super(activity, vibrator);
    }
}
