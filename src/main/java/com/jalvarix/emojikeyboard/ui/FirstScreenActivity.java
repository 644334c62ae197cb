/*
 * First setup screen, which routes the user by the state of the keyboard's input method. onCreate
 * sends the user straight to Main_Activity when SoftKeyboard is already the system default input
 * method. Otherwise checkKeyboardEnabled runs now and again on every onResume. Returning from the
 * system input-method settings therefore moves on to SecondScreenActivity once the keyboard
 * appears in the enabled list. The shared SplashScreen.interstitialAd is shown only if it has
 * finished loading.
 */
package com.jalvarix.emojikeyboard.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.jalvarix.emojikeyboard.softkeyboard.SoftKeyboard;
import com.keyboardfacemo.R;

import java.util.List;

public class FirstScreenActivity extends Activity {

    boolean interstitialShown = false;

    /**
     * Scans the enabled input methods for this keyboard's id, in the form package name, slash,
     * service class. A match starts SecondScreenActivity and finishes this screen before any ad
     * logic runs.
     */
    private void checkKeyboardEnabled() {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> list = mInputMethodManager.getEnabledInputMethodList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            InputMethodInfo input = list.get(i);
            String inputID = input.getId();
            Log.e("InputMethodInfo", inputID);
            // This is an exact string comparison, so the literal must match the package and class
            // of the keyboard service as the system reports them.
            if (inputID.equals("com.keyboardfacemo/com.jalvarix.emojikeyboard.softkeyboard.SoftKeyboard")) {
                Intent intent = new Intent(FirstScreenActivity.this, SecondScreenActivity.class);
                startActivity(intent);
                finish();
                return;
            }
        }

        // interstitialShown lets this block run only once per activity instance, even though
        // onResume calls this method repeatedly.
        if (!interstitialShown) {
            interstitialShown = true;

            if (SplashScreen.interstitialAd.isLoaded()) {
                SplashScreen.interstitialAd.show();
            }
        }
    }

    /**
     * Reads the secure setting that holds the current default input method as a flattened
     * component string. It unflattens that string and compares it with the component for
     * SoftKeyboard in this package, so the result is true only when this keyboard is the active
     * one.
     */
    public boolean isDefaultKeyboard() {
        String defaultInputMethod = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        Log.e("default_input_method", defaultInputMethod);
        ComponentName defaultInputMethodComponent = ComponentName.unflattenFromString(defaultInputMethod);
        ComponentName myInputMethod = new ComponentName(getApplicationContext(), SoftKeyboard.class);
        return myInputMethod.equals(defaultInputMethodComponent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_screen);
        Button enableButton = (Button) findViewById(R.id.bt_Enable);

        TextView textView = (TextView) findViewById(R.id.policy);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://policy-host.example/privacy-policy.html"));
                FirstScreenActivity.this.startActivity(intent);

            }
        });


        enableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The settings screen gives no result back; whether the keyboard got enabled is
                // picked up in onResume when the user returns.
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            }
        });

        // When this is already the default keyboard, the enable and select steps are skipped. The
        // return keeps checkKeyboardEnabled from also running and possibly launching a second
        // screen.
        if (isDefaultKeyboard()) {
            Intent intent = new Intent(FirstScreenActivity.this, Main_Activity.class);
            startActivity(intent);
            finish();

            if (SplashScreen.interstitialAd.isLoaded()) {
                SplashScreen.interstitialAd.show();
            }

            return;
        }

        // If finish was not called here, onResume runs right after onCreate and repeats this check
        // once. The interstitialShown flag keeps the ad to a single showing.
        checkKeyboardEnabled();
    }

    @Override
    protected void onResume() {
        super.onResume();

        checkKeyboardEnabled();
    }
}
