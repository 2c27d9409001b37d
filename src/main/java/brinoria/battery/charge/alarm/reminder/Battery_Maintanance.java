/*
 * Shows a single tips string in the tips layout. The string resource comes from the tips field,
 * which a subclass sets in its constructor before onCreate reads it.
 */
package brinoria.battery.charge.alarm.reminder;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Battery maintenance tips. Battery_Save shows its own tips in the same layout.
 */
public class Battery_Maintanance extends AppCompatActivity {
    int tips = R.string.maintain_tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tips);
        ((TextView) findViewById(R.id.tips)).setText(tips);
    }
}
