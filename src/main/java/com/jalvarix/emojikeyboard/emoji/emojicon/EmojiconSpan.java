package com.jalvarix.emojikeyboard.emoji.emojicon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

/**
 * Draws an emoji resource as an mSize by mSize square, loading it on first use.
 */
class EmojiconSpan extends DynamicDrawableSpan {

    private final Context mContext;
    private final int mResourceId;
    private final int mSize;

    private Drawable mDrawable;

    public EmojiconSpan(Context context, int resourceId, int size) {
        mContext = context;
        mResourceId = resourceId;
        mSize = size;
    }

    /**
     * Return the drawable: retrieve it and cache it if needed
     */
    @Override
    public Drawable getDrawable() {
        // Loaded once and cached. If loading fails, null is returned and the next call tries
        // again.
        if (mDrawable == null) {
            try {
                mDrawable = mContext.getResources().getDrawable(mResourceId);
                mDrawable.setBounds(0, 0, mSize, mSize);
            } catch (Exception e) {
                // swallow
            }
        }
        return mDrawable;
    }

}
