/*
 * Binds each AppInfo to an item_share row, showing the app's icon and name, and starts from an
 * empty list.
 */
package io.daltador.app.share.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.daltador.R;
import io.daltador.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {

    public ShareAdapter() {
        super(R.layout.item_share, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, AppInfo item, List<?> payloads) {
        // The library's payload handling still runs first; then icon and name are rebound in full
        // rather than updated piece by piece.
        super.convert(helper, item, payloads);
        AppInfo appsInfo = item;
        convert(helper, appsInfo);
    }

    @Override
    protected void convert(BaseViewHolder holder, AppInfo item) {
        holder.setImageDrawable(R.id.app_icon, item.getAppIcon());
        holder.setText(R.id.app_name, item.getAppName());
    }
}
