/*
 * Copies the fields of each battery broadcast onto Main_Activity's readout views and its level
 * field, and keeps no state of its own. The activity's views must exist before this receiver is
 * registered, since every broadcast dereferences them.
 */
package brinoria.battery.charge.alarm.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Fills the main screen's readouts from each ACTION_BATTERY_CHANGED.
 */
class BatteryReceiver extends BroadcastReceiver {
    final Main_Activity activity;

    BatteryReceiver(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // percentOf scales the level to 0–100, so a level of 45 on a scale of 50 reads 90 in the
        // arc and both percent labels.
        int percent = MainService.percentOf(intent);
        // Status is read once because both the status label and the full-status text are built
        // from it.
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
        activity.level = percent;
        activity.arc.setProgress(percent);
        activity.battery_percent.setText(percent + "%");
        activity.Battery_Level.setText(percent + "%");
        activity.Battery_Type.setText(intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
        activity.Power_Source.setText(activity.getChargingString(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)));
        // Temperature arrives in tenths of a degree, and the float division keeps the decimal: 300
        // becomes 30.0 °C.
        activity.Battery_Temp.setText(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + " °C");
        activity.Battery_Voltage.setText(intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + " mV");
        activity.Battery_Status.setText(activity.getStatusString(status));
        activity.battery_health.setText(Main_Activity.healthStringOf(activity, intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)));
        activity.txtProgress_Battery1.setText(activity.getfullStatusString(status));
    }
}
