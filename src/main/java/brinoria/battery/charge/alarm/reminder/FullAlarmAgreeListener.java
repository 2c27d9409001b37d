/*
 * Dismisses whatever dialog() returns, if it exists and is showing. Subclasses change only
 * dialog(), so the same null and showing checks cover the full, low and info dialogs.
 */
package brinoria.battery.charge.alarm.reminder;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the full-battery alarm dialog on a tap of its agree word, or as a Runnable when it
 * still shows. The low alarm, timeout and info dialog classes extend it.
 */
class FullAlarmAgreeListener implements View.OnClickListener, Runnable {
    final Main_Activity activity;

    FullAlarmAgreeListener(Main_Activity activity) {
        this.activity = activity;
    }

    Dialog dialog() {
        return activity.al_Dialog;
    }

    @Override
    public void onClick(View v) {
        run();
    }

    @Override
    public void run() {
        // This check lets a timeout that fires after the dialog has already closed do nothing.
        if (dialog() != null && dialog().isShowing()) {
            dialog().dismiss();
        }
    }
}
