/*
 * Creates a WebView in code as the whole content view and loads the URL held in the privacy_url
 * string resource. No client is set, so link handling follows the WebView default.
 */
package brinoria.battery.charge.alarm.reminder;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy page.
 */
public class Main_policy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView page = new WebView(this);
        setContentView(page);
        page.loadUrl(getString(R.string.privacy_url));
    }
}
