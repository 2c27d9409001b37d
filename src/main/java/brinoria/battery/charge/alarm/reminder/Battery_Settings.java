/*
 * Binds four switches to boolean preferences. Each switch starts from the stored value under its
 * tag and writes every change straight back.
 */
package brinoria.battery.charge.alarm.reminder;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The alarm switches. Each switch's tag is the key it stores, which the alarm branches of
 * Main_Activity read.
 */
public class Battery_Settings extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.battery_settings);
        for (int id : new int[]{R.id.vibrate, R.id.sound, R.id.vibrate1, R.id.sound1}) {
            CompoundButton s = findViewById(id);
            // An unstored key reads false, so a switch starts off until it is first turned on.
            s.setChecked(Main_Activity.pref.getBoolean(this, (String) s.getTag()));
            // The listener is attached after setChecked, so restoring the stored value does not
            // write it back again.
            s.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        Main_Activity.pref.putBoolean(this, (String) button.getTag(), checked);
    }
}
