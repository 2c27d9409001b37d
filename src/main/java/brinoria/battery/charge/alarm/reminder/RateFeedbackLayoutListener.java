/*
 * Hides the keyboard when the rate feedback dialog's background is tapped, just as
 * FeedbackLayoutListener does.
 */
package brinoria.battery.charge.alarm.reminder;

import android.app.Dialog;

class RateFeedbackLayoutListener extends FeedbackLayoutListener {
    RateFeedbackLayoutListener(Main_Activity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
