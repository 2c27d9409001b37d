/*
 * Reuses MainService's registration but replaces the check. It never writes low_battery itself, so
 * it keeps starting the alarm on every qualifying broadcast until that flag is stored elsewhere.
 */
package brinoria.battery.charge.alarm.reminder;

import android.content.Context;
import android.content.Intent;

/**
 * The low alarm: with the charger out and the level at 20 % or less, it starts Main_Activity with
 * "alaram" = "low" until the alarm screen stores "low_battery".
 */
public class MainService_1 extends MainService {
    static void start(Context context) {
        context.startService(new Intent(context, MainService_1.class));
    }

    @Override
    void onBatteryChanged(Intent battery) {
        if (!pluggedIn(battery) && percentOf(battery) <= 20 && !Main_Activity.pref.getBoolean(this, "low_battery")) {
            showAlarm("low");
        }
    }
}
