/*
 * Second setup step, reached after the keyboard has been enabled. A button opens the system
 * input-method picker, and a Timer then checks every 100 ms, on the UI thread, whether
 * SoftKeyboard has become the default. navigateIfEnabled is the single exit path, called from
 * onCreate, onResume and the timer. The navigated flag and the timer cancel keep it from launching
 * Main_Activity more than once, and onDestroy cancels the timer too.
 */
package com.jalvarix.emojikeyboard.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.jalvarix.emojikeyboard.softkeyboard.SoftKeyboard;
import com.keyboardfacemo.R;

import java.util.Timer;
import java.util.TimerTask;

public class SecondScreenActivity extends Activity {

    Timer pollTimer;
    boolean pickerShown = false;
    /**
     * Needed because timer runs already posted to the UI thread, and onResume, can still call
     * navigateIfEnabled after the first navigation.
     */
    boolean navigated = false;

    private void navigateIfEnabled() {
        if (isDefaultKeyboard() && !navigated) {
            Intent intent = new Intent(getApplicationContext(), Main_Activity.class);
            // CLEAR_TOP makes an existing Main_Activity in the task come forward with the
            // activities above it removed, rather than stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            navigated = true;
            // Timer.cancel only stops future runs; a Runnable already queued by runOnUiThread
            // still arrives, which the navigated check absorbs.
            if (pollTimer != null) pollTimer.cancel();
        }
    }

    /**
     * The same test as FirstScreenActivity: the secure default-input-method setting, unflattened,
     * is compared against the SoftKeyboard component.
     */
    public boolean isDefaultKeyboard() {
        String defaultInputMethod = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName defaultInputMethodComponent = ComponentName.unflattenFromString(defaultInputMethod);
        ComponentName myInputMethod = new ComponentName(getApplicationContext(), SoftKeyboard.class);
        return myInputMethod.equals(defaultInputMethodComponent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_screen);

        Button bt_Active = (Button) findViewById(R.id.bt_Active);
        bt_Active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showInputMethodPicker();
                }

                // Poll every 100 ms until this keyboard becomes the default input method
                if (!pickerShown) {
                    // Only one Timer is ever created per activity; repeated taps just reopen the
                    // picker.
                    pickerShown = true;
                    pollTimer = new Timer();
                    // Delay 0 and period 100 ms. Timer runs on its own background thread, so the
                    // check is handed to runOnUiThread before any activity is started.
                    pollTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    navigateIfEnabled();
                                }
                            });
                        }
                    }, 0, 100);
                }
            }
        });

        // Check in case it is already the default input method
        navigateIfEnabled();
    }

    @Override
    protected void onResume() {
        super.onResume();

        navigateIfEnabled();
    }

    @Override
    protected void onDestroy() {
        if (pollTimer != null) pollTimer.cancel();
        super.onDestroy();
    }
}
