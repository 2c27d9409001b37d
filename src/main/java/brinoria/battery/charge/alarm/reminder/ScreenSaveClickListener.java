/*
 * Opens the system display settings on tap, through the display settings action.
 */
package brinoria.battery.charge.alarm.reminder;

import android.provider.Settings;

class ScreenSaveClickListener extends StartActivityListener {
    ScreenSaveClickListener(Main_Activity activity) {
        super(activity, Settings.ACTION_DISPLAY_SETTINGS);
    }
}
