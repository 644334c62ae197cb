package com.jalvarix.emojikeyboard.preference;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceFragment;

@TargetApi(11)
public abstract class EmojiPreferenceFragment extends PreferenceFragment {
    private final PreferenceHelper helper = new PreferenceHelper();

    public void setPageIndex(int pageIndex) {
        helper.setPageIndex(pageIndex);
    }

    public void setPageCount(int pageCount) {
        helper.setPageCount(pageCount);
    }

    /**
     * The preference screen must exist before helper.attach, which receives it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(activity));

        helper.attach(activity, getPreferenceScreen());
    }

    /**
     * The helper refreshes on every resume, not only after creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        helper.refresh();
    }
}
