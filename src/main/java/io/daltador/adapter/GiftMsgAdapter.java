/*
 * Shows each gift message as a padded white text view built in code, holding the superchat's
 * message text.
 */
package io.daltador.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.daltador.bean.GiftMsgBean;

import java.util.ArrayList;

/**
 * The superchat messages of one gift, one line of text each, under the sender shown by the panel.
 */
public class GiftMsgAdapter extends BaseQuickAdapter<GiftMsgBean, BaseViewHolder> {

    public GiftMsgAdapter() {
        // Layout id 0 because onCreateDefViewHolder builds the item view itself; the list starts
        // empty.
        super(0, new ArrayList<>());
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // 8 dp in pixels: at density 2.0 this gives 16 px, at 1.5 it gives 12 px.
        int padding = Math.round(8 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Full width so each message wraps inside the list rather than sizing to its text.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(textView);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftMsgBean item) {
        ((TextView) holder.itemView).setText(item.getSuperchat().message());
    }
}
