/*
 * Closes the info dialog by inheriting LowAlarmAgreeListener's low_Dialog lookup.
 */
package brinoria.battery.charge.alarm.reminder;

// showInfoDialog keeps the info dialog in low_Dialog.
class InfoAgreeListener extends LowAlarmAgreeListener {
    InfoAgreeListener(Main_Activity activity) {
        super(activity);
    }
}
