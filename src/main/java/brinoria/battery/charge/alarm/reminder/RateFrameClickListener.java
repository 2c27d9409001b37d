/*
 * Holds a pair of dialogs: it dismisses the first, then shows the second if one is given. The
 * subclasses differ only in which pair they pass and in what they do after closing.
 */
package brinoria.battery.charge.alarm.reminder;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a dialog of the rate flow, on a tap outside its card, and shows the next one if any.
 * The flow's buttons extend it.
 */
class RateFrameClickListener implements View.OnClickListener {
    final Main_Activity activity;
    final Dialog close, next;

    RateFrameClickListener(Main_Activity activity, Dialog close, Dialog next) {
        this.activity = activity;
        this.close = close;
        this.next = next;
    }

    /**
     * Passes null as the next dialog, so a tap only closes this one.
     */
    RateFrameClickListener(Main_Activity activity, Dialog dialog) {
        this(activity, dialog, null);
    }

    @Override
    public void onClick(View v) {
        close.dismiss();
        if (next != null) {
            next.show();
        }
    }
}
