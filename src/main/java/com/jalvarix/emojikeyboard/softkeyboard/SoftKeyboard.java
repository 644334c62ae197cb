/*
 * An input method service whose view is an EmojiconPanel. Each tapped emoji's text goes to the
 * current input connection, and the background is set from the saved theme each time input starts.
 * The recents are saved when the input view finishes. onCreateInputView builds the panel that the
 * other two callbacks use.
 */
package com.jalvarix.emojikeyboard.softkeyboard;

import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.jalvarix.emojikeyboard.emoji.emojicon.EmojiconGridView;
import com.jalvarix.emojikeyboard.emoji.emojicon.EmojiconPanel;
import com.jalvarix.emojikeyboard.emoji.emojicon.RecentEmojis;
import com.jalvarix.emojikeyboard.emoji.emojicon.model.Emojicon;
import com.keyboardfacemo.R;

import java.util.Arrays;
import java.util.List;

/**
 * The emoji keyboard. A tapped emoji is committed to the field being edited; the background is the
 * theme that Keyboard_Theame_select saved as "KeyboardType".
 */
public class SoftKeyboard extends InputMethodService {

    /**
     * Parallel to themeImages: the name at index i selects the drawable at i, so "GALAXY" at 6
     * selects theme7.
     */
    private static final List<String> themeTypes = Arrays.asList("DEFAULT", "DARKBLACK",
            "LIGHTBLACK", "WHITE", "GREEN_TRANS", "BLUE_TRANS", "GALAXY", "MULTI_BLUE", "THEME9",
            "THEME10");

    private static final int[] themeImages = {R.drawable.theme1,
            R.drawable.theme2, R.drawable.theme3, R.drawable.theme4,
            R.drawable.theme5, R.drawable.theme6, R.drawable.theme7,
            R.drawable.theme8, R.drawable.theme9, R.drawable.theme10};

    private EmojiconPanel panel;

    @Override
    public View onCreateInputView() {
        // Builds a new panel each time the system asks for the view; the panel opens on the last
        // tab stored in RecentEmojis.
        panel = new EmojiconPanel(this);
        panel.onEmojiconClickedListener = new EmojiconGridView.EmojiconClickListener() {
            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                // A cursor position of 1 puts the cursor just after the committed emoji.
                getCurrentInputConnection().commitText(emojicon.getEmoji(), 1);
            }
        };
        return panel;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // Read on every start, so a theme picked while the keyboard was hidden shows next time. It
        // falls back to "DEFAULT", and so to theme1, when nothing is saved.
        String type = getSharedPreferences("myPrefs", MODE_PRIVATE).getString("KeyboardType", "DEFAULT");
        panel.setBackgroundResource(themeImages[themeTypes.indexOf(type)]);
    }

    /**
     * RecentEmojis does not save by itself.
     */
    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        // Saving as the input view closes keeps recent taps across a new process, as KeyboardTest
        // checks.
        RecentEmojis.getInstance(this).saveRecents();
    }
}
