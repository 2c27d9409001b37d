/*
 * Gives the device name as the manufacturer and the model joined by a space.
 */
package brinoria.battery.charge.alarm.reminder;

import android.os.Build;

class DeviceInfo {
    static String getModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
