package com.jalvarix.emojikeyboard.emoji.emojicon;

import android.content.Context;
import android.widget.GridView;

import com.jalvarix.emojikeyboard.emoji.emojicon.model.Emojicon;
import com.keyboardfacemo.R;

/**
 * Shows the shared recent list. Clicks here go only to the panel listener, so tapping a recent
 * emoji does not reorder the list.
 */
public class RecentEmojiconGridView extends EmojiconGridView implements OnEmojiconSelectedListener {

    EmojiconAdapter recentAdapter;

    public RecentEmojiconGridView(Context context, Emojicon[] emojicons, OnEmojiconSelectedListener listener, EmojiconPanel externalListener) {
        super(context, emojicons, listener, externalListener);

        RecentEmojis recents = RecentEmojis.getInstance(view.getContext());
        // The adapter is backed by the singleton list itself, so moveToFront shows up after
        // notifyDataSetChanged.
        recentAdapter = new EmojiconAdapter(view.getContext(), recents);
        recentAdapter.setOnEmojiconClickListener(new EmojiconGridView.EmojiconClickListener() {
            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                if (RecentEmojiconGridView.this.externalListener.onEmojiconClickedListener != null)
                    RecentEmojiconGridView.this.externalListener.onEmojiconClickedListener.onEmojiconClicked(emojicon);
            }
        });
        // This replaces the adapter that the base constructor set on the same grid.
        final GridView recentGridView = (GridView) view.findViewById(R.id.emojicon_grid);
        recentGridView.setAdapter(recentAdapter);
    }

    @Override
    public void onEmojiconSelected(Context context, Emojicon emojicon) {
        RecentEmojis recents = RecentEmojis.getInstance(context);
        recents.moveToFront(emojicon);
        if(recentAdapter != null) {
            recentAdapter.notifyDataSetChanged();
        }
    }

}
