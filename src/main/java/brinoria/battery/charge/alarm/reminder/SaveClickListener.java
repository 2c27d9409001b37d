/*
 * Opens the battery-saving tips screen, Battery_Save, on tap.
 */
package brinoria.battery.charge.alarm.reminder;

class SaveClickListener extends StartActivityListener {
    SaveClickListener(Main_Activity activity) {
        super(activity, Battery_Save.class);
    }
}
