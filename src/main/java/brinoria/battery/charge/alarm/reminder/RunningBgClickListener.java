/*
 * Opens the system's list of installed applications on tap, through its settings action.
 */
package brinoria.battery.charge.alarm.reminder;

import android.provider.Settings;

class RunningBgClickListener extends StartActivityListener {
    RunningBgClickListener(Main_Activity activity) {
        super(activity, Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
    }
}
