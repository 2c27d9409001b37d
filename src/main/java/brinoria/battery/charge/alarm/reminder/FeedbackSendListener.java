/*
 * Validates the trimmed message, then hands the message and the email to
 * Main_Activity.sendFeedback, thanks the user with a toast and dismisses the dialog.
 */
package brinoria.battery.charge.alarm.reminder;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Sends the feedback dialog's message. An empty message gets an error on its field and nothing
 * is sent.
 */
class FeedbackSendListener implements View.OnClickListener {
    final Main_Activity activity;
    final EditText message, email;
    final TextView send;
    final Dialog dialog;

    FeedbackSendListener(Main_Activity activity, EditText message, EditText email, TextView send, Dialog dialog) {
        this.activity = activity;
        this.message = message;
        this.email = email;
        this.send = send;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Trimming makes a message of only spaces count as empty.
        String msg = message.getText().toString().trim();
        if (msg.isEmpty()) {
            message.setError("Please write your feedback");
            return;
        }
        // Send is disabled before the work starts, so the button cannot fire again for this
        // dialog.
        send.setEnabled(false);
        // The email is trimmed too and may be empty; only the message is checked.
        activity.sendFeedback(msg, email.getText().toString().trim());
        Toast.makeText(activity, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
