/*
 * Builds its intent once, in one of three ways: from a given intent, from an action string, or
 * from an explicit class in this app. Every tap reuses that same intent.
 */
package brinoria.battery.charge.alarm.reminder;

import android.content.Intent;
import android.view.View;

/**
 * Opens a screen of this app or a system page. The tile, drawer and privacy listeners extend it.
 */
class StartActivityListener implements View.OnClickListener {
    final Main_Activity activity;
    final Intent intent;

    StartActivityListener(Main_Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    StartActivityListener(Main_Activity activity, String action) {
        this(activity, new Intent(action));
    }

    StartActivityListener(Main_Activity activity, Class<?> screen) {
        // The activity is the context for the explicit intent, so the class resolves within this
        // app's package and needs a manifest entry.
        this(activity, new Intent(activity, screen));
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(intent);
    }
}
