/*
 * Main screen of a battery charge alarm app: it shows battery readings, hosts the navigation
 * drawer and feature tiles, and raises full-screen alarms when launched with an alarm extra.
 * onCreate binds the views and wires many small listener classes that each receive this activity.
 * When the intent carries "alaram" set to "yes" or "low", onCreate also starts optional vibration
 * and looping sound and shows a non-cancellable alarm dialog with a one-minute timeout. onResume
 * depends on a stored privacy consent flag: without it the privacy dialog is shown, and with it
 * startMonitoring registers a battery receiver and calls start on three service classes. The
 * fields Mp, al_Dialog, low_Dialog and the timeout pair are state shared by onCreate, the
 * lifecycle callbacks and the listener classes.
 */
package brinoria.battery.charge.alarm.reminder;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class Main_Activity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * txtProgress_Battery1 is the label that getStatusString hides and getfullStatusString shows
     * with the blink animation.
     */
    TextView Battery_Level, Battery_Type, Power_Source, Battery_Temp, Battery_Voltage, Battery_Status, txtProgress_Battery1, header, note, battery_health, battery_percent;
    ArcProgress arc;
    Dialog d_pp;
    /**
     * Static, so every instance and the listener classes share one helper; pref holds keys such as
     * pp_verification and ratecheckval, which are read below.
     */
    static PrefsHelper pref = new PrefsHelper();
    static PrefsHelper pref_t = new PrefsHelper();
    SharedPreferences pb_set;
    ImageView img_setting, images, img_auto, img_maintain;
    LinearLayout running_bg, remainder, Screen_save, ads_lay, battery_maintain, battery_save, battery_bluetooth, auto_start, battery_consumption;
    Context context;
    Context appContext;
    int level;
    Animation blink;
    /**
     * Created with the activity, registered on the application context in each onResume and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver mBatInfoReceiver = new BatteryReceiver(this);

    /**
     * Maps a BatteryManager health code to display text; any code not listed, such as cold or
     * unknown, falls through to "Unplugged".
     */
    private String getHealthString(int health) {
        return switch (health) {
            case BatteryManager.BATTERY_HEALTH_DEAD -> "Dead";
            case BatteryManager.BATTERY_HEALTH_GOOD -> "Good";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Over Heat";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over Voltage";
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Failure";
            default -> "Unplugged";
        };
    }

    // Static access to the private health text for helper classes.
    static String healthStringOf(Main_Activity activity, int health) {
        return activity.getHealthString(health);
    }

    /**
     * Only AC and USB are named; any other plug value, including 0 for unplugged and the wireless
     * constant, returns "Unplugged".
     */
    final String getChargingString(int chargePlug) {
        return switch (chargePlug) {
            case BatteryManager.BATTERY_PLUGGED_AC -> "AC";
            case BatteryManager.BATTERY_PLUGGED_USB -> "USB";
            default -> "Unplugged";
        };
    }

    /**
     * Besides returning the label, this hides txtProgress_Battery1 for discharging and
     * not-charging, so it touches a view and needs onCreate to have bound txtProgress_Battery1.
     * Example: BATTERY_STATUS_DISCHARGING hides the label and returns "Discharging", while an
     * unknown status returns "Unplugged" and leaves the view as it is.
     */
    final String getStatusString(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "Charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                txtProgress_Battery1.setVisibility(View.GONE);
                return "Discharging";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                txtProgress_Battery1.setVisibility(View.GONE);
                return "Not Charging";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "Full";
            default:
                return "Unplugged";
        }
    }

    /**
     * Counterpart of getStatusString: for charging or full it starts the blink and shows
     * txtProgress_Battery1. Every other status returns an empty string and leaves the view
     * untouched, so the label's visibility depends on which of the two methods ran last.
     */
    final String getfullStatusString(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                txtProgress_Battery1.startAnimation(blink);
                txtProgress_Battery1.setVisibility(View.VISIBLE);
                return "Charging";
            case BatteryManager.BATTERY_STATUS_FULL:
                txtProgress_Battery1.startAnimation(blink);
                txtProgress_Battery1.setVisibility(View.VISIBLE);
                return "Full";
            default:
                return "";
        }
    }

    /**
     * True only when an active network exists and reports connected; with no active network, for
     * example in airplane mode, it returns false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Posts a form with type, feedback, email, vcode and model fields to the feedback endpoint,
     * which the feedback.url system property can override, and then logs each response line. The
     * call blocks until the server answers; the permitAll thread policy set in onCreate lets that
     * happen on the UI thread.
     */
    public void sendFeedback(String msg, String email) {
        PackageInfo pInfo = null;

        try {
            // Package info supplies the versionCode sent in the vcode field.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(System.getProperty("feedback.url", "https://www.app-vendor.example/apps/appfeedback.php"));

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>(6);
            // The message alone is URL-encoded before it goes into the list; UrlEncodedFormEntity
            // then form-encodes all pairs into the request body.
            String encodedMsg = java.net.URLEncoder.encode(msg, "UTF-8");
            nameValuePairs.add(new BasicNameValuePair("type", "Battery Full Alarm"));
            nameValuePairs.add(new BasicNameValuePair("feedback", encodedMsg));
            nameValuePairs.add(new BasicNameValuePair("email", email));
            nameValuePairs.add(new BasicNameValuePair("vcode", pInfo.versionCode + ""));
            nameValuePairs.add(new BasicNameValuePair("model", DeviceInfo.getModel()));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost);
            // The response body is read only to log it, one line at a time at error level.
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            String line = null;
            while ((line = reader.readLine()) != null) {
                Log.e("HttpResponse", line);
            }
            reader.close();
        } catch (IOException e) {
            // Network and encoding failures are printed and swallowed, so the caller gets no
            // signal that sending failed.
            e.printStackTrace();
        } finally {
            // Runs on both success and failure, releasing the client's connections.
            httpclient.getConnectionManager().shutdown();
        }

    }

    int count = 0;

    int lvl;
    int i = 0;

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        Intent it;

        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.nav_rate) {
            openPlayStore();
        } else if (id == R.id.nav_settings) {

            it = new Intent(this, Battery_Settings.class);
            startActivity(it);

        } else if (id == R.id.nav_feedback) {
            showFeedbackDialog();
        } else if (id == R.id.nav_share) {
            shareApp();
        }else if (id == R.id.nav_moreapps) {
            if (isNetworkAvailable()) {
                openMoreApps();
            } else {
                Toast.makeText(this, "Check your internet connection...", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_maintain) {
            it = new Intent(this, Battery_Maintanance.class);
            startActivity(it);
        } else if (id == R.id.nav_save) {
            it = new Intent(this, Battery_Save.class);
            startActivity(it);
        } else if (id == R.id.nav_privacy) {
            if (isNetworkAvailable()) {
                it = new Intent(this, Main_policy.class);
                startActivity(it);
            } else {
                Toast.makeText(this, "Check your internet connection...", Toast.LENGTH_SHORT).show();
            }
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void openMoreApps() {
        // Opens the developer's store listing in whatever app handles ACTION_VIEW for the link.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
        startActivity(intent);
    }

    public void shareApp() {
        // Plain-text share sheet with a fixed subject and download text; the chooser title comes
        // from share_using.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Battery Charge Alarm");
        intent.putExtra(Intent.EXTRA_TEXT, "To increase your battery life and to get battery maintenance tips, Click here to download:\n\nhttps://goo.gl/migqMt");
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_using)));
    }

    public void showRateDialog() {
        // Full-screen rate dialog. Both buttons get listeners holding this activity, and the
        // release listener also receives the dialog.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.rateus);

        Button btnrelease = dialog.findViewById(R.id.btnrelease);
        Button btnrates = dialog.findViewById(R.id.btnrates);

        btnrelease.setOnClickListener(new RateUsReleaseListener(this, dialog));
        btnrates.setOnClickListener(new RateUsRateListener(this));
        dialog.show();

    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first. Otherwise a ratecheckval of 0 leads to showRateFlow and
        // any other value to showRateDialog. super.onBackPressed is never called, so the activity
        // does not finish here; leaving is left to those dialogs and their listeners.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (pref.getInt(getApplicationContext(), "ratecheckval") == 0) {
                showRateFlow();
            } else {
                showRateDialog();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The permissive thread policy lifts StrictMode's checks on this thread, so blocking work
        // such as sendFeedback's HTTP post does not throw NetworkOnMainThreadException.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to the drawer; syncState draws the icon for
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        Battery_Level = findViewById(R.id.Battery_Level);
        Battery_Type = findViewById(R.id.Battery_Type);
        Power_Source = findViewById(R.id.Power_Source);
        Battery_Temp = findViewById(R.id.Battery_Temp);
        Battery_Voltage = findViewById(R.id.Battery_Voltage);
        Battery_Status = findViewById(R.id.Battery_Status);
        txtProgress_Battery1 = findViewById(R.id.txtProgress_Battery1);
        battery_health = findViewById(R.id.Battery_Health);
        battery_percent = findViewById(R.id.txtProgress_Battery);
        arc = findViewById(R.id.pb);
        blink = AnimationUtils.loadAnimation(this, R.anim.blink);

        running_bg = findViewById(R.id.running_bg);
        remainder = findViewById(R.id.remainder);
        Screen_save = findViewById(R.id.Screen_save);
        ads_lay = findViewById(R.id.ads_lay);
        battery_maintain = findViewById(R.id.b_maintain);
        img_maintain = findViewById(R.id.b_maintain_img);
        img_auto = findViewById(R.id.auto);
        battery_save = findViewById(R.id.b_save);
        battery_bluetooth = findViewById(R.id.bluetooth);
        // Like the other listener classes, this one receives the activity so it can reach its
        // fields and methods.
        battery_bluetooth.setOnClickListener(new BluetoothClickListener(this));
        note = findViewById(R.id.text);
        images = findViewById(R.id.b_save_img);
        battery_consumption = findViewById(R.id.battery_consumption);
        battery_consumption.setOnClickListener(new ConsumptionClickListener(this));
        auto_start = findViewById(R.id.auto_start);
        auto_start.setOnClickListener(new AutoStartClickListener(this));

        // From API 28 (P), the auto-start row, its note and its icon are hidden when Build.BRAND
        // matches any of fourteen brand strings, compared case-insensitively, and are shown for
        // every other brand. Below API 28 they are always hidden. An exception in the checks is
        // ignored and leaves whatever visibility the views had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                if ("xiaomi".equalsIgnoreCase(Build.BRAND)) {
                    auto_start.setVisibility(View.GONE);
                    note.setVisibility(View.GONE);
                    img_auto.setVisibility(View.GONE);
                } else if ("oppo".equalsIgnoreCase(Build.BRAND)) {
                    auto_start.setVisibility(View.GONE);
                    note.setVisibility(View.GONE);
                    img_auto.setVisibility(View.GONE);
                } else if ("Letv".equalsIgnoreCase(Build.BRAND)) {
                    auto_start.setVisibility(View.GONE);
                    note.setVisibility(View.GONE);
                    img_auto.setVisibility(View.GONE);
                } else if ("huawei".equalsIgnoreCase(Build.BRAND)) {
                    auto_start.setVisibility(View.GONE);
                    note.setVisibility(View.GONE);
                    img_auto.setVisibility(View.GONE);
                } else if ("honor".equalsIgnoreCase(Build.BRAND)) {
                    auto_start.setVisibility(View.GONE);
                    note.setVisibility(View.GONE);
                    img_auto.setVisibility(View.GONE);
                } else if ("asus".equalsIgnoreCase(Build.BRAND)) {
                    auto_start.setVisibility(View.GONE);
                    note.setVisibility(View.GONE);
                    img_auto.setVisibility(View.GONE);
                } else if ("nokia".equalsIgnoreCase(Build.BRAND)) {
                    auto_start.setVisibility(View.GONE);
                    note.setVisibility(View.GONE);
                    img_auto.setVisibility(View.GONE);
                } else if ("samsung".equalsIgnoreCase(Build.BRAND)) {
                    auto_start.setVisibility(View.GONE);
                    note.setVisibility(View.GONE);
                    img_auto.setVisibility(View.GONE);
                } else if ("redmi".equalsIgnoreCase(Build.BRAND)) {
                    auto_start.setVisibility(View.GONE);
                    note.setVisibility(View.GONE);
                    img_auto.setVisibility(View.GONE);
                } else if ("moto".equalsIgnoreCase(Build.BRAND)) {
                    auto_start.setVisibility(View.GONE);
                    note.setVisibility(View.GONE);
                    img_auto.setVisibility(View.GONE);
                } else if ("lenovo".equalsIgnoreCase(Build.BRAND)) {
                    auto_start.setVisibility(View.GONE);
                    note.setVisibility(View.GONE);
                    img_auto.setVisibility(View.GONE);
                } else if ("oneplus".equalsIgnoreCase(Build.BRAND)) {
                    auto_start.setVisibility(View.GONE);
                    note.setVisibility(View.GONE);
                    img_auto.setVisibility(View.GONE);
                } else if ("htc".equalsIgnoreCase(Build.BRAND)) {
                    auto_start.setVisibility(View.GONE);
                    note.setVisibility(View.GONE);
                    img_auto.setVisibility(View.GONE);
                } else if ("infinix".equalsIgnoreCase(Build.BRAND)) {
                    auto_start.setVisibility(View.GONE);
                    note.setVisibility(View.GONE);
                    img_auto.setVisibility(View.GONE);
                } else {
                    auto_start.setVisibility(View.VISIBLE);
                    note.setVisibility(View.VISIBLE);
                    img_auto.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
        } else {
            auto_start.setVisibility(View.GONE);
            note.setVisibility(View.GONE);
            img_auto.setVisibility(View.GONE);
        }
        // Attached whatever the icon's visibility; a hidden icon receives no clicks.
        img_auto.setOnClickListener(new AutoStartImageClickListener(this));

        img_setting = findViewById(R.id.imgsetting);

        header = findViewById(R.id.textView1);
        appContext = getApplicationContext();

        img_setting.setOnClickListener(new SettingsClickListener(this));

        running_bg.setOnClickListener(new RunningBgClickListener(this));

        remainder.setOnClickListener(new ReminderClickListener(this));

        Screen_save.setOnClickListener(new ScreenSaveClickListener(this));

        battery_maintain.setOnClickListener(new MaintainClickListener(this));

        battery_save.setOnClickListener(new SaveClickListener(this));

        context = this;
        // On a first launch without consent, the privacy dialog opens here. onResume, which
        // follows, sees d_pp showing and does not open a second one.
        if (pref.getInt(this, "pp_verification") == 0) {
            showPrivacyDialog();
        }

        // Alarm launches carry the key "alaram": "yes" raises the full-charge alarm and "low" the
        // low-battery alarm. Any other value, or a missing key, leaves a normal main screen.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            alarmType = extras.getString("alaram");
            if (alarmType != null) {
                if (alarmType.equals("yes")) {

                    // The full alarm reads vibrate and sound, and the low alarm reads vibrate1 and
                    // sound1 from the same preferences file. Each alarm therefore has its own
                    // switches, all defaulting to off.
                    SharedPreferences sp = getSharedPreferences("brinoria.battery.charge.alarm.reminder", Context.MODE_PRIVATE);
                    boolean vibrate = sp.getBoolean("vibrate", false);
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrate) {
                        // Timings alternate off and on, starting with an off of 0 ms. Repeat index
                        // 1 makes the pattern loop from its second entry, the first 100 ms pulse,
                        // until the vibrator is cancelled; v is handed to the dismiss listener.
                        long[] pattern = {0, 100, 1000, 300, 200, 100, 500, 200, 100};
                        // VibrationEffect exists from API 26; older devices use the array overload
                        // with the same repeat index.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            VibrationEffect ve = VibrationEffect.createWaveform(pattern, 1);
                            v.vibrate(ve);
                        } else {
                            v.vibrate(pattern, 1);
                        }
                    }

                    boolean sound = sp.getBoolean("sound", false);
                    if (sound) {
                        // The sound is looked up by resource name in raw. setLooping keeps it
                        // playing until onPause stops it or onDestroy releases it.
                        Mp = MediaPlayer.create(this, this.getResources().getIdentifier("battery_full", "raw", this.getPackageName()));
                        Mp.start();
                        Mp.setLooping(true);
                    }

                    // Kept in a field so onPause can dismiss it. With setCancelable(false), back
                    // presses and outside touches do not close it.
                    al_Dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    al_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    al_Dialog.setContentView(R.layout.alarm_dialoge);
                    al_Dialog.show();
                    al_Dialog.setCancelable(false);

                    TextView agree = al_Dialog.findViewById(R.id.agree_txt);
                    ImageView logo = al_Dialog.findViewById(R.id.logo_img);
                    logo.startAnimation(blink);

                    // Both the agree listener and the dismiss listener receive this activity; the
                    // dismiss listener also receives the vibrator.
                    agree.setOnClickListener(new FullAlarmAgreeListener(this));

                    al_Dialog.setOnDismissListener(new FullAlarmDismissListener(this, v));

                    timeoutHandler = new Handler();
                    timeout = new FullAlarmTimeout(this);
                    // The alarm times out after 60 * 1000 = 60000 ms, one minute. timeoutHandler
                    // and timeout hold only the latest timeout, so a second alarm launch
                    // overwrites the reference to the first.
                    timeoutHandler.postDelayed(timeout, 60 * 1000);
                } else if (alarmType.equals("low")) {
                    // Before alerting, the low alarm also records low_battery as true.
                    pref.putBoolean(getApplicationContext(), "low_battery", true);
                    SharedPreferences sp = getSharedPreferences("brinoria.battery.charge.alarm.reminder", Context.MODE_PRIVATE);
                    boolean vibrate = sp.getBoolean("vibrate1", false);
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrate) {
                        long[] pattern = {0, 100, 1000, 300, 200, 100, 500, 200, 100};
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            VibrationEffect ve = VibrationEffect.createWaveform(pattern, 1);
                            v.vibrate(ve);
                        } else {
                            v.vibrate(pattern, 1);
                        }
                    }

                    boolean sound = sp.getBoolean("sound1", false);
                    if (sound) {
                        Mp = MediaPlayer.create(this, this.getResources().getIdentifier("battery_low", "raw", this.getPackageName()));
                        Mp.start();
                        Mp.setLooping(true);
                    }

                    // low_Dialog is the same field showInfoDialog uses, so onPause dismisses
                    // whichever of the two dialogs was assigned last.
                    low_Dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    low_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    low_Dialog.setContentView(R.layout.alarm_dialoge_low);
                    low_Dialog.show();
                    low_Dialog.setCancelable(false);

                    TextView agree = low_Dialog.findViewById(R.id.agree_txt);
                    ImageView logo = low_Dialog.findViewById(R.id.logo_img);
                    logo.startAnimation(blink);

                    agree.setOnClickListener(new LowAlarmAgreeListener(this));

                    low_Dialog.setOnDismissListener(new LowAlarmDismissListener(this, v));

                    timeoutHandler = new Handler();
                    timeout = new LowAlarmTimeout(this);
                    // Same one-minute delay as the full alarm, written to the same timeoutHandler
                    // and timeout fields.
                    timeoutHandler.postDelayed(timeout, 60 * 1000);
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Mp != null) {
            Mp.release();
        }
        try {
            getApplicationContext().unregisterReceiver(mBatInfoReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityVisible = 0;
        KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (!(myKM.inKeyguardRestrictedInputMode())) {
            if (Mp != null && Mp.isPlaying()) {
                Mp.stop();
            }
            if (al_Dialog != null) {
                al_Dialog.dismiss();
            }
            if (low_Dialog != null) {
                low_Dialog.dismiss();
            }
        }
    }
    /**
     * Static flag that other classes can read without an instance: 1 between onResume and onPause,
     * and 0 before the first resume and after each pause.
     */
    public static int activityVisible = 0;
    public static int lastState = 0;

    @Override
    public void onResume() {
        // The consent check runs before super.onResume. The d_pp test avoids stacking a second
        // privacy dialog when one is already up, as right after onCreate.
        if (pref.getInt(this, "pp_verification") == 0) {
            if (d_pp == null || !d_pp.isShowing()) {
                showPrivacyDialog();
            }
        }else{
            // With consent given, startMonitoring runs on every resume, not just the first.
            startMonitoring();
        }
        super.onResume(); // call super
        activityVisible = 1;


        // Registered on the application context, which outlives this activity.
        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state right
        // after registering.
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        getApplicationContext().registerReceiver(mBatInfoReceiver, ifilter);
    }

    // Also run by PrivacyDismissListener, so monitoring starts as soon as consent is given.
    void startMonitoring() {
        // Each call registers a fresh MyReceiver_1 for battery changes on the application context
        // and then starts the three service classes.
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        BroadcastReceiver mReceiver = new MyReceiver_1();
        getApplicationContext().registerReceiver(mReceiver, filter);
        MainService.start(this);
        MainService_1.start(this);
        MainService_2.start(this);
    }

    /**
     * Set only by the alarm branches of onCreate; they stay null on a normal launch.
     */
    Handler timeoutHandler;
    Runnable timeout;
    String alarmType = "";
    /**
     * Null until an alarm with sound enabled creates it; onPause stops it and onDestroy releases
     * it.
     */
    MediaPlayer Mp = null;
    Dialog al_Dialog = null, low_Dialog = null;

    public void showExitDialog() {
        // The dialog fills the screen and cannot be cancelled, so it stays until ExitRunnable runs
        // 1200 ms later.
        Dialog d = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        d.setContentView(R.layout.exit_lay);
        d.setCanceledOnTouchOutside(false);
        d.setCancelable(false);
        // The handler posts before show, so if show throws, the exception is ignored and
        // ExitRunnable still runs after 1200 ms.
        new Handler().postDelayed(new ExitRunnable(this), 1200);
        try {
            d.show();
        } catch (Exception e) {

        }
    }


    public void showPrivacyDialog() {
        // Stored in d_pp so onResume can tell whether it is already showing. It cannot be
        // cancelled; read and agree each get a listener, and a dismiss listener is attached last.
        d_pp = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d_pp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d_pp.setContentView(R.layout.first_time_privacy);
        d_pp.show();
        d_pp.setCancelable(false);

        TextView read = d_pp.findViewById(R.id.privacy_txt);
        TextView agree = d_pp.findViewById(R.id.agree_txt);

        read.setOnClickListener(new PrivacyReadListener(this));

        agree.setOnClickListener(new PrivacyAgreeListener(this));

        d_pp.setOnDismissListener(new PrivacyDismissListener(this));

    }

    public void showInfoDialog() {
        // Reuses the low_Dialog field, replacing any low alarm dialog reference, so onPause
        // dismisses this info dialog too when the keyguard is off.
        low_Dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        low_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        low_Dialog.setContentView(R.layout.info_dialog);
        low_Dialog.show();
        low_Dialog.setCancelable(false);

        TextView agree = low_Dialog.findViewById(R.id.agree_txt);

        agree.setOnClickListener(new InfoAgreeListener(this));

    }


    /* intent for play store*/
    public void openPlayStore() {
        // The store details link is built from this app's package name, so it follows the
        // installed package.
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
        startActivity(in);
    }


    public void showRateFlow() {
        // Configure Rate Us
        final Dialog d = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d.setContentView(R.layout.rate);
        TextView tv_yes = d.findViewById(R.id.button2);
        TextView tv_no = d.findViewById(R.id.button1);

        FrameLayout frameLayout = d.findViewById(R.id.FrameLayout1);
        frameLayout.setOnClickListener(new RateFrameClickListener(this, d));

        // Configure rateLater dialog
        final Dialog rateLater = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        rateLater.setContentView(R.layout.rate1);
        // rateLater closes with back but not with outside touches.
        rateLater.setCancelable(true);
        rateLater.setCanceledOnTouchOutside(false);
        TextView tv_yes_rateLater = rateLater.findViewById(R.id.button2);
        TextView tv_no_rateLater = rateLater.findViewById(R.id.button1);

        FrameLayout frameLayout1 = rateLater.findViewById(R.id.FrameLayout1);
        frameLayout1.setOnClickListener(new RateLaterFrameClickListener(this, rateLater));

        // feed back dialog
        final Dialog fbkdialog = new Dialog(this);
        fbkdialog.setCanceledOnTouchOutside(false);
        fbkdialog.setContentView(R.layout.send_feedback);
        // The transparent window background lets the layout's own shape show; ADJUST_NOTHING keeps
        // the window from resizing when the keyboard opens.
        fbkdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fbkdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        TextView tv_ok = fbkdialog.findViewById(R.id.btnSend);
        EditText edt_email = fbkdialog.findViewById(R.id.edit_email);
        TextView tv_privacy = fbkdialog.findViewById(R.id.privacy_link);

        tv_privacy.setOnClickListener(new RateFeedbackPrivacyListener(this, tv_privacy));

        final EditText edt = fbkdialog.findViewById(R.id.editText1);

        RelativeLayout rl_main = fbkdialog.findViewById(R.id.feed_main_layout);
        rl_main.setOnClickListener(new RateFeedbackLayoutListener(this, fbkdialog));

        edt.addTextChangedListener(new RateFeedbackTextWatcher(this, edt));

        tv_ok.setOnClickListener(new RateFeedbackSendListener(this, edt, edt_email, tv_ok, fbkdialog));


        tv_yes_rateLater.setOnClickListener(new RateLaterYesListener(this, rateLater));

        tv_no_rateLater.setOnClickListener(new RateLaterNoListener(this, fbkdialog, rateLater));

        tv_yes.setOnClickListener(new RateYesListener(this, d, rateLater));

        tv_no.setOnClickListener(new RateNoListener(this, d, fbkdialog));

        rateLater.setOnDismissListener(new RateLaterDismissListener(this));

        d.setOnDismissListener(new RateDismissListener(this));

        fbkdialog.setOnDismissListener(new RateFeedbackDismissListener(this));

        // Read through pref_t, not pref as in onBackPressed: 0 shows d, and any other value goes
        // straight to the exit dialog.
        if (pref_t.getInt(getApplicationContext(), "ratecheckval") == 0)
            d.show();
        else
            showExitDialog();
    }

    public void showFeedbackDialog() {
        // Standalone feedback form opened from the drawer. It uses the same layout as in
        // showRateFlow but has its own listeners, is shown at once, and does not close on outside
        // touches.
        final Dialog fbkdialog = new Dialog(this);
        fbkdialog.setContentView(R.layout.send_feedback);
        fbkdialog.setCanceledOnTouchOutside(false);
        fbkdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fbkdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        TextView tv_ok = fbkdialog.findViewById(R.id.btnSend);
        final EditText edt = fbkdialog.findViewById(R.id.editText1);
        RelativeLayout rl_main = fbkdialog.findViewById(R.id.feed_main_layout);
        EditText edt_email = fbkdialog.findViewById(R.id.edit_email);
        TextView tv_privacy = fbkdialog.findViewById(R.id.privacy_link);


        tv_privacy.setOnClickListener(new FeedbackPrivacyListener(this));

        rl_main.setOnClickListener(new FeedbackLayoutListener(this, fbkdialog));

        tv_ok.setOnClickListener(new FeedbackSendListener(this, edt, edt_email, tv_ok, fbkdialog));


        fbkdialog.show();

    }

}
