/*
 * The low alarm's timeout: when run, it dismisses low_Dialog if that dialog is still showing.
 */
package brinoria.battery.charge.alarm.reminder;

class LowAlarmTimeout extends LowAlarmAgreeListener {
    LowAlarmTimeout(Main_Activity activity) {
        super(activity);
    }
}
