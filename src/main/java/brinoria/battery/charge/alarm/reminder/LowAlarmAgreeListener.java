/*
 * Uses the same dismiss logic as the full alarm's agree listener, aimed at low_Dialog by
 * overriding dialog().
 */
package brinoria.battery.charge.alarm.reminder;

import android.app.Dialog;

class LowAlarmAgreeListener extends FullAlarmAgreeListener {
    LowAlarmAgreeListener(Main_Activity activity) {
        super(activity);
    }

    @Override
    Dialog dialog() {
        return activity.low_Dialog;
    }
}
