/*
 * Gets the input-method service from the activity and asks it to hide the keyboard for the
 * dialog's window. Any click on a view that has this listener triggers it, whichever view that is.
 */
package brinoria.battery.charge.alarm.reminder;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A tap on the feedback dialog's background hides the soft keyboard.
 */
class FeedbackLayoutListener implements View.OnClickListener {
    final Main_Activity activity;
    final Dialog dialog;

    FeedbackLayoutListener(Main_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token identifies the dialog window that holds the fields. With no
        // flags, the keyboard is hidden even if it was opened explicitly.
        imm.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 0);
    }
}
