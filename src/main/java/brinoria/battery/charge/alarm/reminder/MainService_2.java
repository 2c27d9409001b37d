/*
 * Posts one notification, always with id 1, on each battery broadcast, so every update replaces
 * the last one instead of adding another. The channel must exist before the first post, and the
 * parent's registration makes that first post happen immediately.
 */
package brinoria.battery.charge.alarm.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Keeps an ongoing notification with the battery level and status, such as "85% · Charging".
 */
public class MainService_2 extends MainService {
    static void start(Context context) {
        context.startService(new Intent(context, MainService_2.class));
    }

    @Override
    public void onCreate() {
        // The channel comes first, as registering the receiver delivers the current state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O; on older versions the builder's
            // channel id goes unused.
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("battery", "Battery", NotificationManager.IMPORTANCE_LOW));
        }
        super.onCreate();
    }

    @Override
    void onBatteryChanged(Intent battery) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
        // Any status other than full or charging, including unknown and not-charging, reads
        // Discharging.
        String text = status == BatteryManager.BATTERY_STATUS_FULL ? "Full"
                : status == BatteryManager.BATTERY_STATUS_CHARGING ? "Charging" : "Discharging";
        // With a level of 85 of 100 and status charging, the text reads "85% · Charging". Ongoing
        // keeps the user from swiping the notification away.
        manager.notify(1, new NotificationCompat.Builder(this, "battery")
                .setSmallIcon(R.drawable.ic_battery)
                .setContentTitle("Battery Charge Alarm")
                .setContentText(percentOf(battery) + "% · " + text)
                .setOngoing(true)
                .build());
    }
}
