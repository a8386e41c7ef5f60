/*
 * Fills a list of WinnerBean entries from item_winner, showing a resized avatar, the display name,
 * a ticket marker and a formatted reward. It uses the view-holder pattern. The child views of a
 * newly inflated row are looked up once and stored as that view's tag. Recycled rows reuse that
 * holder, so no findViewById calls repeat per bind.
 */
package io.daltador.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.daltador.R;
import io.daltador.bean.WinnerBean;
import io.daltador.util.FormatUtil;
import io.daltador.util.ImageUtil;
import io.daltador.widget.GlideApp;

import java.util.List;

public class WinnerAdapter extends ArrayAdapter<WinnerBean> {
    private Context context;
    private List<WinnerBean> mData;

    public WinnerAdapter(Context context, List<WinnerBean> data) {
        super(context, 0, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WinnerBean data = getItem(position);
        ViewHolder v;
        // A null convertView means there is no recycled row, so one is inflated and its holder is
        // cached. Otherwise the tag must hold a ViewHolder set by this branch.
        if (convertView == null) {
            v = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_winner, parent, false);
            v.mImgAvatar = convertView.findViewById(R.id.avatar);
            v.mTxtName = convertView.findViewById(R.id.name);
            v.mTxtTicket = convertView.findViewById(R.id.ticket);
            v.mTxtValue = convertView.findViewById(R.id.value);
            convertView.setTag(v);
        } else
            v = (ViewHolder) convertView.getTag();

        // The avatar URL goes through ImageUtil.SIHResize with the mini avatar size before
        // loading, and the placeholder shows until the image arrives.
        GlideApp.with(context).load(ImageUtil.SIHResize(data.getAvatar(), ImageUtil.SIH_RESIZE_AVATAR_MINI)).placeholder(R.drawable.holder_avatar).into(v.mImgAvatar);
        v.mTxtName.setText(data.getDisplayname());
        // Both branches set visibility, so a recycled row never keeps the ticket state of its
        // previous item.
        if(data.getHasTicket())
            v.mTxtTicket.setVisibility(View.VISIBLE);
        else
            v.mTxtTicket.setVisibility(View.GONE);
        v.mTxtValue.setText(FormatUtil.format(data.getReward()));
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter; each holds the four views found once
     * per inflated row.
     */
    private static class ViewHolder {
        ImageView mImgAvatar;
        TextView mTxtName, mTxtValue, mTxtTicket;
    }
}
