package com.jalvarix.emojikeyboard.emoji.emojicon;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvarix.emojikeyboard.emoji.emojicon.model.Emojicon;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * One process-wide list of recent emojis, newest first. It is persisted as a single "~"-separated
 * string.
 */
public class RecentEmojis extends ArrayList<Emojicon> {
    private static final Object lock = new Object();
    private static RecentEmojis instance;

    private Context context;

    private RecentEmojis(Context context) {
        // Keeps the application context so the singleton never holds an Activity.
        this.context = context.getApplicationContext();
        loadRecents();
    }

    /**
     * Only the first caller's context is used; later ones are ignored.
     */
    public static RecentEmojis getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new RecentEmojis(context);
                }
            }
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("emojicon", Context.MODE_PRIVATE);
    }

    /**
     * StringTokenizer skips empty tokens, so an empty preference gives an empty list. Tokens that
     * Emojicon rejects with NumberFormatException are dropped.
     */
    private void loadRecents() {
        String pref = getPreferences().getString("recent_emojis", "");
        StringTokenizer tokenizer = new StringTokenizer(pref, "~");
        while (tokenizer.hasMoreTokens()) {
            try {
                appendRecent(new Emojicon(tokenizer.nextToken()));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    public int getRecentPage() {
        return getPreferences().getInt("recent_page", 0);
    }

    public void setRecentPage(int page) {
        getPreferences().edit().putInt("recent_page", page).commit();
    }

    public void insertRecent(int index, Emojicon emoji) {
        super.add(index, emoji);
    }

    /**
     * Removes an equal entry first, so an emoji appears once and moves to index 0.
     */
    public void moveToFront(Emojicon emoji) {
        if (contains(emoji)) {
            super.remove(emoji);
        }
        insertRecent(0, emoji);
    }

    /**
     * Both add overloads go through the same helpers as the named methods.
     */
    @Override
    public void add(int index, Emojicon object) {
        insertRecent(index, object);
    }

    @Override
    public boolean add(Emojicon object) {
        return appendRecent(object);
    }

    /**
     * Changes are not saved automatically; callers must call this. Example: [a, b, c] is stored as
     * "a~b~c".
     */
    public void saveRecents() {
        StringBuilder builder = new StringBuilder();
        int size = size();
        for (int i = 0; i < size; i++) {
            builder.append(get(i).getEmoji());
            if (i < size - 1) {
                builder.append('~');
            }
        }
        getPreferences().edit().putString("recent_emojis", builder.toString()).commit();
    }

    public boolean appendRecent(Emojicon object) {
        return super.add(object);
    }

    @Override
    public boolean remove(Object object) {
        return super.remove(object);
    }


}
