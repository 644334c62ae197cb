package com.jalvarix.emojikeyboard.emoji.emojicon;

import android.content.Context;

import com.jalvarix.emojikeyboard.emoji.emojicon.model.Emojicon;

/**
 * Receives a context so implementations can reach app-wide state such as RecentEmojis.
 */
public interface OnEmojiconSelectedListener {
    void onEmojiconSelected(Context context, Emojicon emojicon);
}
