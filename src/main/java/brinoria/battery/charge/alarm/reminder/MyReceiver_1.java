/*
 * On each battery broadcast, compares the charger state with the shared lastState. Plugging in
 * clears low_battery, so the low alarm can sound on a later drain. Unplugging clears full_battery,
 * so the next charge raises the full alarm again.
 */
package brinoria.battery.charge.alarm.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps Main_Activity.lastState at the charger state (1 in, 0 out) and re-arms the alarms when it
 * changes. lastState is static, so of several receivers only the first to see a change acts on it.
 */
public class MyReceiver_1 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int state = MainService.pluggedIn(intent) ? 1 : 0;
        if (state != Main_Activity.lastState) {
            Main_Activity.lastState = state;
            Main_Activity.pref.putBoolean(context, state == 1 ? "low_battery" : "full_battery", false);
        }
    }
}
