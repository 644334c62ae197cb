package com.jalvarix.emojikeyboard.emoji.emojicon;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import com.keyboardfacemo.R;

public class EmojiconTextView extends TextView {

    private int mEmojiconSize = 0;
    private int mTextStart = 0;
    private int mTextLength = -1;

    public EmojiconTextView(Context context) {
        super(context);
        init(null);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Without attributes, the emoji size follows the text size.
     */
    private void init(AttributeSet attrs) {
        if (attrs == null) {
            mEmojiconSize = (int) getTextSize();
        } else {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
            mEmojiconSize = (int) typedArray.getDimension(R.styleable.Emojicon_emojiconSize, getTextSize());
            mTextStart = typedArray.getInteger(R.styleable.Emojicon_emojiconTextStart, 0);
            mTextLength = typedArray.getInteger(R.styleable.Emojicon_emojiconTextLength, -1);
            typedArray.recycle();
        }

        // The super constructor called setText before these fields were set, so it ran with size
        // 0. Setting the text again applies the values read here.
        setText(getText());
    }

    /**
     * Applies only to text set after this call.
     */
    public void setEmojiconSize(int pixels) {
        mEmojiconSize = pixels;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        EmojiconHandler.addEmojis(getContext(), builder, mEmojiconSize, mTextStart, mTextLength);
        super.setText(builder, type);
    }

}
