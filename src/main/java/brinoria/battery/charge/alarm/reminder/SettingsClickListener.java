/*
 * Opens the alarm switch screen, Battery_Settings, on tap.
 */
package brinoria.battery.charge.alarm.reminder;

class SettingsClickListener extends StartActivityListener {
    SettingsClickListener(Main_Activity activity) {
        super(activity, Battery_Settings.class);
    }
}
