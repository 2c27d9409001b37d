/*
 * Builds a listener whose intent targets the system application-details page for this app's own
 * package, and StartActivityListener launches that same intent on each tap.
 */
package brinoria.battery.charge.alarm.reminder;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's details page, where it is allowed to start in the background.
 */
class AutoStartClickListener extends StartActivityListener {
    AutoStartClickListener(Main_Activity activity) {
        super(activity, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
