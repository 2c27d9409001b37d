/*
 * Declining the rate dialog closes it and opens the feedback dialog instead.
 */
package brinoria.battery.charge.alarm.reminder;

import android.app.Dialog;

class RateNoListener extends RateFrameClickListener {
    RateNoListener(Main_Activity activity, Dialog rate, Dialog feedback) {
        super(activity, rate, feedback);
    }
}
