/*
 * Robolectric tests that drive the alarm path end to end. Sticky battery broadcasts go into the
 * services and MyReceiver_1, and started-activity intents are read back for their "alaram" extra.
 * Main_Activity is then launched with that extra to check its dialogs, the vibrator and the
 * player. setUp resets the static lastState, so MyReceiver_1 starts each test from the charger-out
 * state.
 */
package brinoria.battery.charge.alarm.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Vibrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * The shared application is the context for broadcasts, for preferences and for the shadow
     * queues of started activities and services.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // lastState is static, so it is reset to 0, charger out, before each test.
        Main_Activity.lastState = 0;
        // Gives every media source a 1000 ms duration with no preparation delay, so the alarm
        // sound can be prepared and played under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * A scale of 100 makes the level equal the percent that percentOf computes.
     */
    static Intent battery(int level, int plugged, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    void post(Intent battery) {
        // The broadcast is sticky, so receivers registered later still get it; idling the main
        // looper delivers it to the receivers already registered.
        app.sendStickyBroadcast(battery);
        shadowOf(Looper.getMainLooper()).idle();
    }

    String nextAlarm() {
        // Pops the next started activity from the queue, so each call consumes one; null means no
        // alarm was raised since the last call.
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getStringExtra("alaram");
    }

    Main_Activity launch(String alaram) {
        // setup runs create, start, resume and visible, so the alarm branch for the extra has run
        // before the test reads the dialogs.
        return Robolectric.buildActivity(Main_Activity.class, new Intent(app, Main_Activity.class).putExtra("alaram", alaram)).setup().get();
    }

    @Test
    public void agreeingStoresConsentAndStartsTheWatchers() {
        // With no consent stored, the privacy dialog shows and no service has started yet.
        Main_Activity activity = Robolectric.buildActivity(Main_Activity.class).setup().get();
        assertTrue(activity.d_pp.isShowing());
        assertNull(shadowOf(app).getNextStartedService());

        // The agree tap stores consent and dismisses the dialog; idling runs the dismiss listener,
        // which starts the three services in this order.
        activity.d_pp.findViewById(R.id.agree_txt).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, Main_Activity.pref.getInt(app, "pp_verification"));
        assertFalse(activity.d_pp.isShowing());
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(MainService_1.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(MainService_2.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void fullAlarmRaisesOncePerCharge() {
        // The full broadcast is posted before the service exists, so it arrives on registration.
        // MyReceiver_1 also sees it and moves lastState from 0 to 1.
        app.sendStickyBroadcast(battery(100, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_FULL));
        Robolectric.buildService(MainService.class).create();
        app.registerReceiver(new MyReceiver_1(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("yes", nextAlarm());

        // Still at 100 % and plugged in, full_battery is already true, so no second alarm is
        // raised.
        post(battery(100, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_FULL));
        assertNull(nextAlarm());

        // Unplugging makes MyReceiver_1 clear full_battery, so plugging back in at 100 % raises
        // the alarm again.
        post(battery(100, 0, BatteryManager.BATTERY_STATUS_DISCHARGING));
        post(battery(100, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_FULL));
        assertEquals("yes", nextAlarm());
    }

    @Test
    public void lowAlarmRaisesUntilTheAlarmScreenStoresIt() {
        // At 15 % with the charger out, the check passes the moment the service registers.
        app.sendStickyBroadcast(battery(15, 0, BatteryManager.BATTERY_STATUS_DISCHARGING));
        Robolectric.buildService(MainService_1.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("low", nextAlarm());

        // With low_battery stored, a drop to 14 % no longer raises the low alarm.
        Main_Activity.pref.putBoolean(app, "low_battery", true);
        post(battery(14, 0, BatteryManager.BATTERY_STATUS_DISCHARGING));
        assertNull(nextAlarm());
    }

    @Test
    public void fullAlarmVibratesAndPlaysUntilAgreed() {
        // Consent and both full-alarm switches are stored before launch, since the activity reads
        // them as it starts.
        Main_Activity.pref.putInt(app, "pp_verification", 1);
        Main_Activity.pref.putBoolean(app, "vibrate", true);
        Main_Activity.pref.putBoolean(app, "sound", true);
        Main_Activity activity = launch("yes");
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        assertTrue(activity.al_Dialog.isShowing());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertTrue(activity.Mp.isPlaying());

        // Tapping agree dismisses al_Dialog; idling lets the dismiss listener stop the vibrator
        // and the player.
        activity.al_Dialog.findViewById(R.id.agree_txt).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.al_Dialog.isShowing());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(activity.Mp.isPlaying());
    }

    @Test
    public void settingsSwitchesAreWhatTheLowAlarmReads() {
        Main_Activity.pref.putInt(app, "pp_verification", 1);
        Battery_Settings settings = Robolectric.buildActivity(Battery_Settings.class).setup().get();
        // Each click toggles its switch from the stored false to true, and the change listener
        // writes that to the shared preferences file.
        settings.findViewById(R.id.vibrate1).performClick();
        settings.findViewById(R.id.sound1).performClick();

        // The low launch itself stores low_battery, which keeps MainService_1 from raising that
        // alarm again.
        Main_Activity activity = launch("low");
        Dialog alarm = activity.low_Dialog;
        assertTrue(alarm.isShowing());
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        assertTrue(activity.Mp.isPlaying());
        assertTrue(Main_Activity.pref.getBoolean(app, "low_battery"));
    }
}
