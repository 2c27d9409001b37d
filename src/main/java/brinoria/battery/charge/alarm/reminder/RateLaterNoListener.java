/*
 * Note the argument order: it closes rateLater first and then shows feedback.
 */
package brinoria.battery.charge.alarm.reminder;

import android.app.Dialog;

class RateLaterNoListener extends RateFrameClickListener {
    RateLaterNoListener(Main_Activity activity, Dialog feedback, Dialog rateLater) {
        super(activity, rateLater, feedback);
    }
}
