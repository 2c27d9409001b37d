/*
 * Subclasses PrivacyReadListener without adding behavior, handing the activity straight to its
 * constructor.
 */
package brinoria.battery.charge.alarm.reminder;

class FeedbackPrivacyListener extends PrivacyReadListener {
    FeedbackPrivacyListener(Main_Activity activity) {
        super(activity);
    }
}
