/*
 * Builds the sixteen emojis of the default page once, when the class loads.
 */
package com.jalvarix.emojikeyboard.emoji.emojicon.model;

/**
 * The emojis of the emoji page: U+1F600 to U+1F60F.
 */
public class DefaultEmojicons {
    public static final Emojicon[] DATA = new Emojicon[16];

    static {
        for (int i = 0; i < DATA.length; i++) {
            // Code points above U+FFFF become a surrogate pair, so each text is two chars long.
            DATA[i] = new Emojicon(new String(Character.toChars(0x1F600 + i)));
        }
    }
}
