/*
 * Opens the privacy policy from the rate feedback dialog; the link view passed in is not stored.
 */
package brinoria.battery.charge.alarm.reminder;

import android.widget.TextView;

class RateFeedbackPrivacyListener extends PrivacyReadListener {
    RateFeedbackPrivacyListener(Main_Activity activity, TextView link) {
        super(activity);
    }
}
