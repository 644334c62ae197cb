/*
 * Builds one Preference per setup page on a screen and keeps them to show progress. Tapping page 0
 * opens the system input method settings, and any other page opens the input method picker.
 * refresh marks each page done or not done from the system's state. Calls must go setPageCount,
 * then attach, then refresh, since attach sizes pages by pageCount and refresh reads the stored
 * activity and pages.
 */
package com.jalvarix.emojikeyboard.preference;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.jalvarix.emojikeyboard.softkeyboard.SoftKeyboard;
import com.keyboardfacemo.R;

/**
 * Lays the keyboard's setup out as pages: page 0 enables the keyboard, page 1 makes it the
 * default.
 */
public class PreferenceHelper {
    private int pageCount;
    private int pageIndex;
    private Activity activity;
    private Preference[] pages;

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void attach(Activity activity, PreferenceScreen screen) {
        this.activity = activity;
        String[] titles = activity.getResources().getStringArray(R.array.setup_pages);
        // titles needs at least pageCount entries, one title per page in order.
        pages = new Preference[pageCount];
        for (int i = 0; i < pageCount; i++) {
            // A final copy of i for the listener, which runs after the loop.
            final int page = i;
            pages[i] = new Preference(activity);
            pages[i].setTitle(titles[i]);
            pages[i].setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    openPage(page);
                    // Returning true marks the click as handled.
                    return true;
                }
            });
            screen.addPreference(pages[i]);
        }
    }

    private void openPage(int page) {
        // Any page number other than 0 shows the picker.
        if (page == 0) {
            activity.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
        } else {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
        }
    }

    /**
     * Checks again whether the keyboard is enabled and whether it is the default.
     */
    public void refresh() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // flattenToShortString shortens the class to ".Name" only when the class name starts with
        // the package. SoftKeyboard's package differs from the app's, so the id is the package,
        // "/" and the full class name, the same form the system's ids take.
        String myInputMethod = new ComponentName(activity, SoftKeyboard.class).flattenToShortString();
        boolean enabled = false;
        for (InputMethodInfo input : imm.getEnabledInputMethodList()) {
            // There is no break, so the whole list is scanned and any match sets enabled.
            enabled |= input.getId().equals(myInputMethod);
        }
        // The setting may be null when no default is stored; equals then gives false.
        String defaultInputMethod = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // Holds one flag per page, in page order: enabled for page 0, default for page 1.
        boolean[] done = {enabled, myInputMethod.equals(defaultInputMethod)};
        for (int i = 0; i < pageCount; i++) {
            pages[i].setSummary(done[i] ? R.string.setup_done : R.string.setup_not_done);
        }
    }
}
