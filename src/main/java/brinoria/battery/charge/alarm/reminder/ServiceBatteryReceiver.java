/*
 * Forwards each broadcast's intent to the owning service's onBatteryChanged. Dynamic dispatch
 * picks the override of MainService, MainService_1 or MainService_2.
 */
package brinoria.battery.charge.alarm.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ServiceBatteryReceiver extends BroadcastReceiver {
    final MainService service;

    ServiceBatteryReceiver(MainService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.onBatteryChanged(intent);
    }
}
