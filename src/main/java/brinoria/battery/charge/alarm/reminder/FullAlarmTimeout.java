/*
 * The full alarm's timeout: when run later, it dismisses al_Dialog if that dialog is still
 * showing.
 */
package brinoria.battery.charge.alarm.reminder;

class FullAlarmTimeout extends FullAlarmAgreeListener {
    FullAlarmTimeout(Main_Activity activity) {
        super(activity);
    }
}
