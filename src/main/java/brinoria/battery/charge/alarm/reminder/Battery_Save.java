/*
 * Reuses the maintenance screen and swaps in its own string before onCreate reads the tips field.
 */
package brinoria.battery.charge.alarm.reminder;

public class Battery_Save extends Battery_Maintanance {
    public Battery_Save() {
        tips = R.string.save_tips;
    }
}
