/*
 * Registers a receiver for battery changes for as long as the service lives, and routes every
 * broadcast to onBatteryChanged, which subclasses override. percentOf and pluggedIn are shared
 * helpers that the activity's receivers also use. Registration in onCreate and removal in
 * onDestroy bracket the service's life.
 */
package brinoria.battery.charge.alarm.reminder;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.IBinder;

/**
 * Watches the battery while it runs and raises the full alarm once per charge: with the charger
 * in and the level at 100 %, it starts Main_Activity with "alaram" = "yes". MyReceiver_1 re-arms
 * it when the charger goes out. MainService_1 and MainService_2 share its receiver.
 */
public class MainService extends Service {
    /**
     * Created along with the instance. Because ServiceBatteryReceiver calls the overridable
     * onBatteryChanged, each subclass gets its own behaviour through this same receiver.
     */
    final BroadcastReceiver receiver = new ServiceBatteryReceiver(this);

    static void start(Context context) {
        context.startService(new Intent(context, MainService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state at once and
        // the check runs right away.
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound; returning null refuses binding.
        return null;
    }

    static int percentOf(Intent battery) {
        // Computes level times 100 over scale in integer math: 99 of 100 gives 99, 199 of 200
        // gives 99, and missing extras give 0 of 100.
        return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    static boolean pluggedIn(Intent battery) {
        return battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    void onBatteryChanged(Intent battery) {
        // The flag is the once-per-charge guard. It is set before the activity starts, so the next
        // broadcast at 100 % is skipped.
        if (pluggedIn(battery) && percentOf(battery) >= 100 && !Main_Activity.pref.getBoolean(this, "full_battery")) {
            Main_Activity.pref.putBoolean(this, "full_battery", true);
            showAlarm("yes");
        }
    }

    void showAlarm(String alaram) {
        Intent intent = new Intent(this, Main_Activity.class);
        // A service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("alaram", alaram);
        startActivity(intent);
    }
}
