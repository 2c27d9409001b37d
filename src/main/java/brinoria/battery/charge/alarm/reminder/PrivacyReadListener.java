/*
 * Opens the privacy policy screen, Main_policy, on tap; the feedback listeners extend it.
 */
package brinoria.battery.charge.alarm.reminder;

class PrivacyReadListener extends StartActivityListener {
    PrivacyReadListener(Main_Activity activity) {
        super(activity, Main_policy.class);
    }
}
