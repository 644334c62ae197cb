/*
 * Starts SoftKeyboard through its service lifecycle and attaches it to an EditText as the system
 * would. It then taps grid cells in the panel to check what is committed, kept in the recents,
 * restored and themed. RecentEmojis is a process-wide singleton held in its static field instance,
 * so each test clears it to begin as a fresh process would.
 */
package com.jalvarix.emojikeyboard.emoji.emojicon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.GridView;

import com.jalvarix.emojikeyboard.emoji.emojicon.model.DefaultEmojicons;
import com.jalvarix.emojikeyboard.emoji.emojicon.model.Emojicon;
import com.jalvarix.emojikeyboard.softkeyboard.SoftKeyboard;
import com.keyboardfacemo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * Jobs 9 to 11: the keyboard, started as the system starts an input method.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SoftKeyboard keyboard;
    private EmojiconPanel panel;

    /** The recents are one per process: each test starts as a fresh process would. */
    @Before
    public void startKeyboard() {
        // Clearing the field makes the next getInstance build a new instance.
        ReflectionHelpers.setStaticField(RecentEmojis.class, "instance", null);
        // setupService creates the service and runs onCreate.
        keyboard = Robolectric.setupService(SoftKeyboard.class);
        // Also builds the panel and hooks the commit listener, as the system does before input
        // starts.
        panel = (EmojiconPanel) keyboard.onCreateInputView();
    }

    /**
     * startInput binds the field's connection, so getCurrentInputConnection returns it;
     * onStartInputView then applies the theme.
     */
    private EditText startInput() {
        EditText field = new EditText(context);
        EditorInfo info = new EditorInfo();
        ((InputMethod) keyboard.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        keyboard.onStartInputView(info, false);
        return field;
    }

    private GridView page(int index) {
        // The frame's children are in pages order: 0 is the recents, 1 the default emojis.
        return (GridView) ((ViewGroup) panel.findViewById(R.id.emojicon_pages)).getChildAt(index);
    }

    private static void tap(GridView grid, int position) {
        // A tap is a click on the icon of the cell view that the adapter builds for that position.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.emojicon_icon).performClick();
    }

    @Test
    public void tappedEmojiIsCommittedAndMovesToTheFrontOfTheRecents() {
        EditText field = startInput();
        // Taps default emojis 2 then 5, so the recents become [5, 2]. Tapping recents position 1,
        // which holds emoji 2, commits it again but leaves the order alone.
        tap(page(1), 2);
        tap(page(1), 5);
        tap(page(0), 1);

        Emojicon[] data = DefaultEmojicons.DATA;
        // All three taps reach the field, so it reads emoji 2, 5, 2.
        assertEquals(data[2].getEmoji() + data[5].getEmoji() + data[2].getEmoji(), field.getText().toString());
        // RecentEmojis compares equal to a plain list, so it is a List, ordered front first.
        assertEquals(Arrays.asList(data[5], data[2]), RecentEmojis.getInstance(context));
        assertEquals(2, page(0).getAdapter().getCount());
    }

    @Test
    public void recentsSurviveASaveAndAFreshLoad() {
        RecentEmojis recents = RecentEmojis.getInstance(context);
        // Adds a, b, a: the second a moves to the front instead of adding a copy, leaving [a, b].
        recents.moveToFront(new Emojicon("a"));
        recents.moveToFront(new Emojicon("b"));
        recents.moveToFront(new Emojicon("a"));
        // The finish callback saves the recents.
        keyboard.onFinishInputView(true);

        // A new instance has only storage to load from, so a match proves the save.
        ReflectionHelpers.setStaticField(RecentEmojis.class, "instance", null);
        assertEquals(Arrays.asList(new Emojicon("a"), new Emojicon("b")), RecentEmojis.getInstance(context));
    }

    @Test
    public void panelOpensOnTheLastTappedTab() {
        // Before any tab is tapped, the recents page shows.
        assertEquals(View.VISIBLE, page(0).getVisibility());
        panel.findViewById(R.id.emojicon_tab_emoji).performClick();
        assertEquals(View.GONE, page(0).getVisibility());

        // A later panel in the same process opens on the emoji tab tapped above.
        panel = new EmojiconPanel(context);
        assertEquals(View.GONE, page(0).getVisibility());
        assertEquals(View.VISIBLE, page(1).getVisibility());
    }

    @Test
    public void keyboardWearsTheSavedTheme() {
        startInput();
        // Nothing is saved yet, so the theme is "DEFAULT" and the drawable theme1.
        assertEquals(R.drawable.theme1, shadowOf(panel.getBackground()).getCreatedFromResId());

        // "GALAXY" is index 6 in SoftKeyboard's list and selects theme7 on the next start.
        context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putString("KeyboardType", "GALAXY").commit();
        startInput();
        assertEquals(R.drawable.theme7, shadowOf(panel.getBackground()).getCreatedFromResId());
    }

    @Test
    public void textViewSpansOnlyTheEmojisInsideItsWindow() {
        // Sets a window of 3 chars from index 1 over an 8-char text: three two-char emojis split
        // by "a" and "b".
        EmojiconTextView view = new EmojiconTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.emojiconSize, "10px")
                .addAttribute(R.attr.emojiconTextStart, "1")
                .addAttribute(R.attr.emojiconTextLength, "3")
                .build());
        String emoji = DefaultEmojicons.DATA[0].getEmoji();
        view.setText(emoji + "a" + emoji + "b" + emoji);

        // end is 4. Index 1 is a lone low surrogate and index 2 is "a", so only the pair at 3 gets
        // a span, at 3 to 5. The emojis at 0 and 6 lie outside the window.
        EmojiconSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), EmojiconSpan.class);
        assertEquals(1, spans.length);
        assertEquals(3, ((Spanned) view.getText()).getSpanStart(spans[0]));
        // The span's drawable is 10 px wide, from emojiconSize.
        assertEquals(10, spans[0].getDrawable().getBounds().width());
    }
}
