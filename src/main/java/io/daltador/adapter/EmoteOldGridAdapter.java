/*
 * Shows emotes as grid cells whose images are loaded by name from a base URL. VIP-level emotes get
 * a badge, and in delete mode cells get a delete button. That button posts an EmoteDeleteEvent on
 * the default EventBus and removes nothing itself. The adapter changes its own list only through
 * setNewData, clear and removeItemByName, and each of them redraws the grid.
 */
package io.daltador.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import go.daltador.fragment.EmoteFragment;
import go.daltador.type.EmoteLevel;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.Constants.EmoteConstant;
import io.daltador.R;
import io.daltador.eventbus.EmoteDeleteEvent;
import io.daltador.widget.GlideApp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmoteOldGridAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private final Context mContext;

    /**
     * The level sent with every delete event from this grid, whatever the emote's own level.
     */
    private EmoteLevel level;
    private List<EmoteFragment> data;
    private boolean deleteMode;
    /**
     * Checked only for VIP emotes, whose delete button needs both delete mode and owner status. It
     * stays false with the first constructor.
     */
    private boolean isOwner;

    /**
     * Uses the given list itself, so clear and removeItemByName change the caller's list too.
     */
    public EmoteOldGridAdapter(Context context, List<EmoteFragment> data, EmoteLevel level) {
        this.mContext = context;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.level = level;
        this.data = data;
    }

    /**
     * Copies one page into a new list: indices page×N through page×N+N−1, where N is
     * EMOTE_PORTRAIT_NUM. A page past the end gives an empty grid, and later removals leave the
     * caller's list untouched.
     */
    public EmoteOldGridAdapter(Context context, boolean isOwner, List<EmoteFragment> data, int page, EmoteLevel level) {
        this.mContext = context;
        this.isOwner = isOwner;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.level = level;

        this.data = new ArrayList<>();
        int start = page * EmoteConstant.EMOTE_PORTRAIT_NUM;
        int end = start + EmoteConstant.EMOTE_PORTRAIT_NUM;
        for (int i = start; i < data.size() && i < end; i++) {
            this.data.add(data.get(i));
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_emote, parent, false);
            holder.mImg = (ImageView) convertView.findViewById(R.id.emote);
            holder.mDelete = (ImageView) convertView.findViewById(R.id.delete);
            holder.mVip = (ImageView) convertView.findViewById(R.id.vip);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EmoteFragment emoteFragment = data.get(position);
        // The image URL is the EMOTE_URL prefix followed by the emote name.
        GlideApp.with(mContext)
                .asBitmap()
                .load(DaltaDorConstant.EMOTE_URL + emoteFragment.name())
                .into(holder.mImg);
        // Every branch sets both the delete button's visibility and its listener, because a
        // recycled cell would otherwise keep the previous emote's listener.
        if (emoteFragment.level() == EmoteLevel.VIP_LEVEL) {
            holder.mVip.setVisibility(View.VISIBLE);
            // A VIP emote can be deleted only by the owner; a non-VIP emote below needs delete
            // mode alone.
            if (deleteMode && isOwner) {
                holder.mDelete.setVisibility(View.VISIBLE);
                holder.mDelete.setOnClickListener(v -> {
                    // The emote this cell shows, even if the list has changed since it was bound.
                    EmoteFragment emote = emoteFragment;
                    EventBus.getDefault().post(new EmoteDeleteEvent(emote.name(), level));
                });
            } else {
                holder.mDelete.setVisibility(View.GONE);
                holder.mDelete.setOnClickListener(null);
            }
        } else {
            holder.mVip.setVisibility(View.GONE);
            if (deleteMode) {
                holder.mDelete.setVisibility(View.VISIBLE);
                holder.mDelete.setOnClickListener(v -> {
                    EmoteFragment emote = emoteFragment;
                    EventBus.getDefault().post(new EmoteDeleteEvent(emote.name(), level));
                });
            } else {
                holder.mDelete.setVisibility(View.GONE);
                holder.mDelete.setOnClickListener(null);
            }
        }
        return convertView;
    }

    public void setNewData(List<EmoteFragment> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyDataSetChanged();
    }

    public boolean contains(String name) {
        for (EmoteFragment emote : data) {
            if (emote.name().equals(name))
                return true;
        }
        return false;
    }

    /**
     * Removes only the first emote with a matching name and breaks at once, so the for-each loop
     * never continues over the changed list. It redraws even when nothing matched.
     */
    public void removeItemByName(String name) {
        for (EmoteFragment emote : data) {
            if (emote.name().equals(name)) {
                data.remove(emote);
                break;
            }
        }
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        private ImageView mImg, mDelete, mVip;
    }

}
