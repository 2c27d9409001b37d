/*
 * Opens the battery maintenance tips screen on tap.
 */
package brinoria.battery.charge.alarm.reminder;

class MaintainClickListener extends StartActivityListener {
    MaintainClickListener(Main_Activity activity) {
        super(activity, Battery_Maintanance.class);
    }
}
