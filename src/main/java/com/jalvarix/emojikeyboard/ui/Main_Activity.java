/*
 * Home screen reached once the keyboard is the default input method. Its four views lead to Setup,
 * theme selection, a screen for trying the keyboard, and the app's store listing. Each listener
 * starts an activity with an explicit intent, except rating, which tries the store app before a
 * browser.
 */
package com.jalvarix.emojikeyboard.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.keyboardfacemo.R;

public class Main_Activity extends Activity {

    ImageView themesButton;
    Button tryOutButton;
    LinearLayout setupLayout, rateLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        /*
         **Buttons Initialized
		 */

        themesButton = (ImageView) findViewById(R.id.ivSelectThemes);
        tryOutButton = (Button) findViewById(R.id.bt_TryOutKeyboard);

        rateLayout = (LinearLayout) findViewById(R.id.llRate);
        setupLayout = (LinearLayout) findViewById(R.id.llSetup);

        /*
         **Buttons OnClick Listener
		 */

        setupLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent setupIntent = new Intent(getApplicationContext(),
                        Setup.class);
                startActivity(setupIntent);
            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the store listing through the market scheme, using the package name read
                // at runtime. If no app on the device handles that intent,
                // ActivityNotFoundException is caught and the same listing opens as a web page
                // instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id="
                                    + getApplicationContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id="
                                    + getApplicationContext().getPackageName())));
                }


            }
        });


        // The theme grid opened here saves the chosen theme to shared preferences.
        themesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent themesIntent = new Intent(getApplicationContext(),
                        Keyboard_Theame_select.class);
                startActivity(themesIntent);
            }
        });

        tryOutButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent tryOutIntent = new Intent(getApplicationContext(),
                        TryOut_Keyboard.class);
                startActivity(tryOutIntent);
            }
        });

    }

}
