/*
 * Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left empty.
 */
package brinoria.battery.charge.alarm.reminder;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Clears the message field's error once text is typed.
 */
class RateFeedbackTextWatcher implements TextWatcher {
    final Main_Activity activity;
    final EditText message;

    RateFeedbackTextWatcher(Main_Activity activity, EditText message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only clears the error and never sets one, so deleting back to empty leaves no error
        // until send checks again. Whitespace counts as text here, even though send trims it.
        if (s.length() > 0) {
            message.setError(null);
        }
    }
}
