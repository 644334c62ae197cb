package com.jalvarix.emojikeyboard.emoji.emojicon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalvarix.emojikeyboard.emoji.emojicon.model.Emojicon;
import com.keyboardfacemo.R;

import java.util.List;

/**
 * The click listener must be set before any icon is tapped, because onClick calls it without a
 * null check.
 */
class EmojiconAdapter extends ArrayAdapter<Emojicon> {
    EmojiconGridView.EmojiconClickListener listener;

    public EmojiconAdapter(Context context, List<Emojicon> data) {
        super(context, R.layout.emojicon_item, data);
    }


    public EmojiconAdapter(Context context, Emojicon[] data) {
        super(context, R.layout.emojicon_item, data);
    }

    public void setOnEmojiconClickListener(EmojiconGridView.EmojiconClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = convertView;
        ViewHolder holder;
        // Recycled views keep their ViewHolder in the tag. The click handler is replaced on every
        // bind so it reports the current position.
        if(convertView == null){
            v = View.inflate(getContext(), R.layout.emojicon_item, null);
            holder = new ViewHolder();
            holder.icon = ((TextView) v.findViewById(R.id.emojicon_icon));
            v.setTag(holder);
        }

        final Emojicon emoji = getItem(position);
        holder = (ViewHolder) v.getTag();
        holder.icon.setText(emoji.getEmoji());
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onEmojiconClicked(getItem(position));
            }
        });

        return v;
    }

    class ViewHolder{
        TextView icon;
    }
}
