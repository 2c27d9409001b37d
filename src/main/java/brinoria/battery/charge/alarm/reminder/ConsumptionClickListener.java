/*
 * Opens the system's battery power-usage summary page on tap, through its action.
 */
package brinoria.battery.charge.alarm.reminder;

import android.content.Intent;

class ConsumptionClickListener extends StartActivityListener {
    ConsumptionClickListener(Main_Activity activity) {
        super(activity, Intent.ACTION_POWER_USAGE_SUMMARY);
    }
}
