/*
 * Shows the setup as a preference fragment with two pages, placed in the activity's content view.
 */
package com.jalvarix.emojikeyboard.ui;

import android.app.Activity;
import android.os.Bundle;

import com.jalvarix.emojikeyboard.preference.EmojiPreferenceFragment;

/**
 * The keyboard's setup, in two pages: enable it, then make it the default.
 */
public class Setup extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetupFragment fragment = new SetupFragment();
        // Sets two pages, enabling and choosing the default, before the fragment is committed.
        fragment.setPageCount(2);
        fragment.setPageIndex(0);
        // replace puts the fragment straight into android.R.id.content, so the activity needs no
        // layout of its own. commit only schedules the change on the main thread.
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    public static class SetupFragment extends EmojiPreferenceFragment {
    }
}
