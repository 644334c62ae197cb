/*
 * Wraps one emoji's text and compares and hashes it by that text alone.
 */
package com.jalvarix.emojikeyboard.emoji.emojicon.model;

/**
 * One emoji, as its text. Two are equal when their texts are.
 */
public class Emojicon {
    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }

    @Override
    public boolean equals(Object o) {
        // Value equality lets a list find an emoji built anew, so new Emojicon("a") matches an
        // earlier "a".
        return o instanceof Emojicon && emoji.equals(((Emojicon) o).emoji);
    }

    @Override
    public int hashCode() {
        return emoji.hashCode();
    }
}
