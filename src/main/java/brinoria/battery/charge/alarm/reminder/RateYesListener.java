/*
 * Accepting the rate dialog closes it and shows the rate-later dialog next.
 */
package brinoria.battery.charge.alarm.reminder;

import android.app.Dialog;

class RateYesListener extends RateFrameClickListener {
    RateYesListener(Main_Activity activity, Dialog rate, Dialog rateLater) {
        super(activity, rate, rateLater);
    }
}
