/*
 * Robolectric tests that drive Main_Activity through its screen, drawer, dialogs and back key.
 * setUp stores a pp_verification preference and a sticky battery broadcast before building the
 * activity, so both are already in place when it is created and resumed. The click helper runs the
 * main looper dry after each tap, so any work a tap posts is done before the test makes its
 * assertions. The feedback test points the activity at a local HTTP server through the
 * feedback.url system property and reads back the form it posts.
 */
package brinoria.battery.charge.alarm.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Shared by the tests as the context for Main_Activity.pref, so preferences written here are
     * the ones the activity reads.
     */
    final Application app = RuntimeEnvironment.getApplication();
    Main_Activity activity;

    @Before
    public void setUp() {
        // Written before the activity exists. readoutsShowTheBatteryState expects d_pp to stay
        // null when this value is 1.
        Main_Activity.pref.putInt(app, "pp_verification", 1);
        // Sent as a sticky broadcast before the build, so the activity gets it as soon as it
        // registers. The assertions expect level 90 over scale 200 to read 45%, and temperature
        // 315 to read 31.5 °C.
        app.sendStickyBroadcast(AlarmTest.battery(90, BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_SCALE, 200).putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-poly").putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200));
        // setup() takes the activity through create, start, resume and making it visible.
        activity = Robolectric.buildActivity(Main_Activity.class).setup().get();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * performClick alone would leave posted work queued, so the helper idles the main looper
     * before any check runs.
     */
    void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the dialog shown most recently, which becomes the next dialog once a click replaces
     * one.
     */
    Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void readoutsShowTheBatteryState() {
        // 90 * 100 / 200 = 45, the same value the activity keeps in its level field.
        assertEquals("45%", text(R.id.txtProgress_Battery));
        assertEquals("45%", text(R.id.Battery_Level));
        assertEquals("Li-poly", text(R.id.Battery_Type));
        assertEquals("USB", text(R.id.Power_Source));
        assertEquals("31.5 °C", text(R.id.Battery_Temp));
        assertEquals("4200 mV", text(R.id.Battery_Voltage));
        assertEquals("Charging", text(R.id.Battery_Status));
        assertEquals("Over Heat", text(R.id.Battery_Health));
        // While the battery is charging, this second line repeats the status text.
        assertEquals("Charging", text(R.id.txtProgress_Battery1));
        assertEquals(45, activity.level);
        assertNull(activity.d_pp);
    }

    @Test
    public void chargeLineHidesWhenDischargingAndShowsWhenFull() {
        // A new sticky broadcast replaces the one from setUp. The idle delivers it to the receiver
        // the activity registered.
        app.sendStickyBroadcast(AlarmTest.battery(50, 0, BatteryManager.BATTERY_STATUS_DISCHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Discharging", text(R.id.Battery_Status));
        assertEquals(View.GONE, activity.txtProgress_Battery1.getVisibility());

        // When the status is full, the line comes back and shows "Full" instead of the charge
        // state.
        app.sendStickyBroadcast(AlarmTest.battery(100, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_FULL));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Full", text(R.id.txtProgress_Battery1));
        assertEquals(View.VISIBLE, activity.txtProgress_Battery1.getVisibility());
    }

    @Test
    public void drawerOpensScreensAndNeedsAConnectionForMoreApps() {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_save));
        Intent save = shadowOf(activity).getNextStartedActivity();
        // The started intent is launched by hand, because Robolectric only records it and does not
        // start the Battery_Save screen.
        Battery_Save screen = Robolectric.buildActivity(Battery_Save.class, save).setup().get();
        assertEquals(activity.getString(R.string.save_tips), ((TextView) screen.findViewById(R.id.tips)).getText().toString());

        // With no active network, the connection check fails, so the test expects a toast and no
        // started activity.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_moreapps));
        assertEquals("Check your internet connection...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void autoStartTileOpensThisAppsDetailsPage() {
        // The settings intent's data is the "package:" URI of this app, which opens its details
        // page.
        click(activity.auto_start);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.getAction());
        assertEquals("package:" + activity.getPackageName(), page.getDataString());
    }

    @Test
    public void autoStartInfoDialogShowsAndCloses() {
        click(activity.img_auto);
        assertTrue(activity.low_Dialog.isShowing());
        click(activity.low_Dialog.findViewById(R.id.agree_txt));
        assertFalse(activity.low_Dialog.isShowing());
    }

    @Test
    public void feedbackRefusesAnEmptyMessageAndPostsAWrittenOne() throws Exception {
        List<String> posts = new ArrayList<>();
        // Port 0 lets the system pick a free port. The handler records each body and replies with
        // the two bytes "ok".
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apps/appfeedback.php", exchange -> {
            posts.add(new String(exchange.getRequestBody().readAllBytes()));
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        // Cleared in the finally block along with stopping the server, so later tests don't post
        // to a dead port.
        System.setProperty("feedback.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/apps/appfeedback.php");
        try {
            activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_feedback));
            Dialog feedback = latestDialog();
            EditText message = feedback.findViewById(R.id.editText1);
            // A message of only spaces counts as empty: it sets an error, keeps the dialog open
            // and posts nothing.
            message.setText("  ");
            click(feedback.findViewById(R.id.btnSend));
            assertNotNull(message.getError());
            assertTrue(feedback.isShowing());
            assertTrue(posts.isEmpty());

            message.setText("Great app");
            ((EditText) feedback.findViewById(R.id.edit_email)).setText("me@example.org");
            click(feedback.findViewById(R.id.btnSend));
            assertFalse(feedback.isShowing());
            assertEquals(1, posts.size());
            // The expected body has the feedback space as %2B, meaning it was already a plus
            // before form encoding, and the email @ as %40. vcode and model are checked only for
            // being present.
            for (String field : new String[]{"type=Battery+Full+Alarm", "feedback=Great%2Bapp", "email=me%40example.org", "vcode=", "model="}) {
                assertTrue(posts.get(0), posts.get(0).contains(field));
            }
        } finally {
            System.clearProperty("feedback.url");
            server.stop(0);
        }
    }

    @Test
    public void firstBackShowsTheRateFlowAndRateOpensTheStore() {
        // When ratecheckval is not set, the first back press shows the "Do you like the app?"
        // dialog instead of leaving.
        activity.onBackPressed();
        Dialog rate = latestDialog();
        assertEquals("Do you like the app?", ((TextView) rate.findViewById(R.id.textView1)).getText().toString());
        // button2 closes the first dialog and opens a second one. That dialog's button2 opens the
        // Play Store page and stores ratecheckval as 1.
        click(rate.findViewById(R.id.button2));
        Dialog rateLater = latestDialog();
        assertFalse(rate.isShowing());
        assertTrue(rateLater.isShowing());

        click(rateLater.findViewById(R.id.button2));
        assertFalse(rateLater.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(1, Main_Activity.pref.getInt(app, "ratecheckval"));
    }

    @Test
    public void laterBackShowsTheShortDialogAndExitFinishes() {
        // Once ratecheckval is 1, back skips the rate flow and shows the dialog that holds
        // btnrelease.
        Main_Activity.pref.putInt(app, "ratecheckval", 1);
        activity.onBackPressed();
        click(latestDialog().findViewById(R.id.btnrelease));
        assertTrue(latestDialog().isShowing());
        assertFalse(activity.isFinishing());

        // Exit shows one more dialog and finishes only after a delay: not yet at zero time, done
        // within 1200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertTrue(activity.isFinishing());
    }
}
