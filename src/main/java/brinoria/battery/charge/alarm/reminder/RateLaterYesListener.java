/*
 * Closes the rate-later dialog through the parent's onClick, then opens the store page through
 * Main_Activity.openPlayStore.
 */
package brinoria.battery.charge.alarm.reminder;

import android.app.Dialog;
import android.view.View;

class RateLaterYesListener extends RateFrameClickListener {
    RateLaterYesListener(Main_Activity activity, Dialog rateLater) {
        super(activity, rateLater);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        activity.openPlayStore();
    }
}
