package com.jalvarix.emojikeyboard.emoji.emojicon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.jalvarix.emojikeyboard.emoji.emojicon.model.DefaultEmojicons;
import com.jalvarix.emojikeyboard.emoji.emojicon.model.Emojicon;
import com.keyboardfacemo.R;

import java.util.Arrays;

/**
 * Inflates one emoji page. A click goes to the panel's listener first, then to the selection
 * listener.
 */
public class EmojiconGridView {
    public View view;
    OnEmojiconSelectedListener listener;
    EmojiconPanel externalListener;
    Emojicon[] emojicons;

    public EmojiconGridView(Context context, Emojicon[] emojicons, OnEmojiconSelectedListener listener, EmojiconPanel externalListener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.externalListener = externalListener;

        view = inflater.inflate(R.layout.emojicon_grid, null);
        setSelectedListener(listener);

        final GridView gridview = (GridView)view.findViewById(R.id.emojicon_grid);
        // A null array falls back to DefaultEmojicons.DATA. Otherwise the array is copied, so
        // later changes to the caller's array do not reach the grid.
        this.emojicons = emojicons == null ? DefaultEmojicons.DATA : Arrays.asList(emojicons).toArray(new Emojicon[emojicons.length]);
        EmojiconAdapter mAdapter = new EmojiconAdapter(view.getContext(), this.emojicons);
        mAdapter.setOnEmojiconClickListener(new EmojiconClickListener() {
            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                // externalListener itself must be non-null; only its onEmojiconClickedListener
                // field is checked.
                if (EmojiconGridView.this.externalListener.onEmojiconClickedListener != null)
                    EmojiconGridView.this.externalListener.onEmojiconClickedListener.onEmojiconClicked(emojicon);
                if (EmojiconGridView.this.listener != null)
                    EmojiconGridView.this.listener.onEmojiconSelected(EmojiconGridView.this.view.getContext(), emojicon);
            }
        });
        gridview.setAdapter(mAdapter);
    }

    private void setSelectedListener(OnEmojiconSelectedListener listener) {
        this.listener = listener;
    }

    public interface EmojiconClickListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
