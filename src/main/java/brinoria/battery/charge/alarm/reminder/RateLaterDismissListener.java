/*
 * Marks the rate flow as seen when the rate-later dialog closes.
 */
package brinoria.battery.charge.alarm.reminder;

class RateLaterDismissListener extends RateDismissListener {
    RateLaterDismissListener(Main_Activity activity) {
        super(activity);
    }
}
