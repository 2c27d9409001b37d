/*
 * Opens Battery_Settings on tap, exactly as SettingsClickListener does.
 */
package brinoria.battery.charge.alarm.reminder;

class ReminderClickListener extends SettingsClickListener {
    ReminderClickListener(Main_Activity activity) {
        super(activity);
    }
}
