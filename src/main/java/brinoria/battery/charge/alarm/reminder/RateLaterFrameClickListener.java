/*
 * Closes the rate-later dialog on a tap outside its card, with no follow-up dialog.
 */
package brinoria.battery.charge.alarm.reminder;

import android.app.Dialog;

class RateLaterFrameClickListener extends RateFrameClickListener {
    RateLaterFrameClickListener(Main_Activity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
