/*
 * Runs the app under Robolectric, driven by system properties. It posts a sticky battery state,
 * launches Main_Activity, and walks the view trees of the activity and every showing dialog,
 * printing their text to standard output. Nothing is asserted; the printout is the result.
 */
package brinoria.battery.charge.alarm.reminder;

import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app as Android would, with Robolectric as the host: posts the battery state given as
 * system properties (level, plugged, status), gives MediaPlayer media info for any sound (the
 * device's audio), launches Main_Activity with the optional "alaram" extra and prints the text
 * that the screen and each showing dialog show. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        // Integer.getInteger reads a system property and falls back to the default when the
        // property is unset or not a number; plugged 0 means the charger is out.
        int plugged = Integer.getInteger("plugged", 0);
        // With no status property, unplugged picks 3 and plugged picks 2, the platform's
        // discharging and charging constants. BatteryReceiver shows the temperature of 300 as 30.0
        // °C and the voltage as 4000 mV.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, Integer.getInteger("level", 80))
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_STATUS, Integer.getInteger("status", plugged == 0 ? 3 : 2))
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4000));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), Main_Activity.class);
        if (System.getProperty("alaram") != null) {
            launch.putExtra("alaram", System.getProperty("alaram"));
        }
        // The lifecycle is driven to resume before any views are read.
        Main_Activity activity = Robolectric.buildActivity(Main_Activity.class, launch).create().start().resume().get();
        System.out.println("== Main_Activity");
        print(activity.getWindow().getDecorView());
        // getShownDialogs also keeps dialogs that were already dismissed, so each one is checked
        // with isShowing before printing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
        }
    }

    static void print(View view) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views print nothing, and view groups are walked in child order, so text
        // prints in tree order from top to bottom.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
