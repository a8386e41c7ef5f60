/*
 * Binds each EasterListItemInfo into easter_list_item with a rank colour, name and formatted
 * amount. The reward shows only when its string is non-empty. There is no image, live badge or
 * streamer switch. A failure at any step is caught silently and leaves the row partly bound.
 */
package io.daltador.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.daltador.R;
import io.daltador.bean.active.EasterListItemInfo;
import io.daltador.util.StringUtil;

import java.util.List;

public class TopStreamersListAdapter extends BaseQuickAdapter<EasterListItemInfo, BaseViewHolder> {
    public TopStreamersListAdapter(List<EasterListItemInfo> t) {
        super(R.layout.easter_list_item, t);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasterListItemInfo item) {
        try {
            TextView rankTV = (TextView) helper.getView(R.id.rankTV);
            rankTV.setTextColor(item.textColor.equals("daltador") ?
                    ContextCompat.getColor(getContext(), R.color.daltador) : ContextCompat.getColor(getContext(), R.color.white));

            helper.setText(R.id.rankTV, item.rank);
            helper.setText(R.id.userNameTV, item.userName);

            // An empty amount becomes 0. Unparsable text throws into the catch, so the reward
            // fields keep whatever a recycled view last showed.
            int amount = !item.amount.isEmpty() ? Integer.parseInt(item.amount) : 0;
            helper.setText(R.id.amountTv, StringUtil.formatTosepara(amount));

            int reward = !item.reward.isEmpty() ? Integer.parseInt(item.reward) : 0;
            helper.setText(R.id.rewardTV, StringUtil.formatTosepara(reward));
            helper.setVisible(R.id.rewardLayout, !item.reward.isEmpty());
        } catch (Exception e) {
        }
    }
}
