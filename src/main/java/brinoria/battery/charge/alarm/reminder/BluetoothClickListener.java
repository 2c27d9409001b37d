/*
 * Opens the system Bluetooth settings page through a plain action intent on tap.
 */
package brinoria.battery.charge.alarm.reminder;

import android.provider.Settings;

class BluetoothClickListener extends StartActivityListener {
    BluetoothClickListener(Main_Activity activity) {
        super(activity, Settings.ACTION_BLUETOOTH_SETTINGS);
    }
}
