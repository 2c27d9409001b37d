/*
 * Sends the rate flow's feedback with the same rules: an empty message is blocked, the trimmed
 * text goes to sendFeedback, and the dialog is dismissed.
 */
package brinoria.battery.charge.alarm.reminder;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

class RateFeedbackSendListener extends FeedbackSendListener {
    RateFeedbackSendListener(Main_Activity activity, EditText message, EditText email, TextView send, Dialog dialog) {
        super(activity, message, email, send, dialog);
    }
}
