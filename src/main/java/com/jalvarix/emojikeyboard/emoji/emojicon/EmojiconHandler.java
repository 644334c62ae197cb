/*
 * Walks the text from textStart one code point at a time. Each code point that has a drawable
 * named "emoji_" plus its lowercase hex, such as "emoji_1f600" for U+1F600, gets an EmojiconSpan
 * of emojiSize over its chars.
 */
package com.jalvarix.emojikeyboard.emoji.emojicon;

import android.content.Context;
import android.text.Spannable;

/**
 * Puts an EmojiconSpan over each emoji that has an image, drawable "emoji_" plus its code point
 * in hex.
 */
class EmojiconHandler {

    /**
     * A textLength of -1 means to the end of the text.
     */
    static void addEmojis(Context context, Spannable text, int emojiSize, int textStart, int textLength) {
        // The end is clamped to the text: with 8 chars, textStart 1 and textLength 3, end is
        // min(8, 4) = 4.
        int end = textLength < 0 ? text.length() : Math.min(text.length(), textStart + textLength);
        int skip;
        for (int i = textStart; i < end; i += skip) {
            int codePoint = Character.codePointAt(text, i);
            skip = Character.charCount(codePoint);
            int icon = context.getResources().getIdentifier("emoji_" + Integer.toHexString(codePoint), "drawable", context.getPackageName());
            if (icon != 0) {
                // A pair that starts before end is spanned whole, so a span can reach past end,
                // e.g. 3 to 5 when end is 4.
                text.setSpan(new EmojiconSpan(context, icon, emojiSize), i, i + skip, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
