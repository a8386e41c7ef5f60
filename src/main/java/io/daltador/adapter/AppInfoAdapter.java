/*
 * Lists app entries in a RecyclerView, showing each one's icon and name in the item_app_info row
 * layout.
 */
package io.daltador.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.daltador.R;
import io.daltador.bean.AppInfo;

import java.util.ArrayList;

public class AppInfoAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {
    public AppInfoAdapter() {
        // Starts with an empty, mutable list that the base adapter can add rows to.
        super(R.layout.item_app_info, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, AppInfo appInfo) {
        holder.setImageDrawable(R.id.app_icon, appInfo.getAppIcon());
        holder.setText(R.id.app_name, appInfo.getAppName());
    }
}
