/*
 * Closes its dialog first and only then asks Main_Activity to show the exit dialog, so the exit
 * dialog appears after this one is gone.
 */
package brinoria.battery.charge.alarm.reminder;

import android.app.Dialog;
import android.view.View;

class RateUsReleaseListener extends RateFrameClickListener {
    RateUsReleaseListener(Main_Activity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        activity.showExitDialog();
    }
}
