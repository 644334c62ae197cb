/*
 * Builds the emoji keyboard view from a recents grid and a default grid, stacked in one frame.
 * Each page has a tab that shows it and stores its number in RecentEmojis, so a panel built later
 * opens on the last tab tapped. The default grid is handed the recents grid. The owner sets
 * onEmojiconClickedListener after construction to act on taps.
 */
package com.jalvarix.emojikeyboard.emoji.emojicon;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalvarix.emojikeyboard.emoji.emojicon.model.DefaultEmojicons;
import com.keyboardfacemo.R;

/**
 * The emoji keyboard: a tab for each page, and one page shown at a time. Page 0 holds the recent
 * emojis, page 1 the default ones; an emoji tapped on page 1 moves to the front of the recents.
 */
public class EmojiconPanel extends LinearLayout {
    /**
     * Public and set by the owner after construction; SoftKeyboard sets it to commit the tapped
     * emoji to the field.
     */
    public EmojiconGridView.EmojiconClickListener onEmojiconClickedListener;
    private final View[] pages;

    public EmojiconPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.emojicon_panel, this);

        RecentEmojiconGridView recents = new RecentEmojiconGridView(context, null, null, this);
        EmojiconGridView emojis = new EmojiconGridView(context, DefaultEmojicons.DATA, recents, this);
        // The order matters: it matches tabs below and the page numbers stored with setRecentPage,
        // 0 for recents and 1 for the default emojis.
        pages = new View[]{recents.view, emojis.view};
        FrameLayout pageFrame = (FrameLayout) findViewById(R.id.emojicon_pages);
        int[] tabs = {R.id.emojicon_tab_recent, R.id.emojicon_tab_emoji};
        for (int i = 0; i < pages.length; i++) {
            pageFrame.addView(pages[i]);
            // A final copy of i for the listener, which runs later, after the loop has moved on.
            final int page = i;
            findViewById(tabs[i]).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(page);
                    RecentEmojis.getInstance(getContext()).setRecentPage(page);
                }
            });
        }
        // Opens on the stored page, which the tests show is page 0 before any tab is tapped.
        showPage(RecentEmojis.getInstance(context).getRecentPage());
    }

    private void showPage(int page) {
        for (int i = 0; i < pages.length; i++) {
            // GONE rather than INVISIBLE, so the hidden page takes no space in the frame.
            pages[i].setVisibility(i == page ? VISIBLE : GONE);
        }
    }
}
