/*
 * Marks the rate flow as seen when the rate feedback dialog closes.
 */
package brinoria.battery.charge.alarm.reminder;

class RateFeedbackDismissListener extends RateDismissListener {
    RateFeedbackDismissListener(Main_Activity activity) {
        super(activity);
    }
}
