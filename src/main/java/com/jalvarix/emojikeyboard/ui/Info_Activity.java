/*
 * Displays the static info layout and adds no behaviour beyond inflating it.
 */
package com.jalvarix.emojikeyboard.ui;

import android.app.Activity;
import android.os.Bundle;

import com.keyboardfacemo.R;

public class Info_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
    }
}
