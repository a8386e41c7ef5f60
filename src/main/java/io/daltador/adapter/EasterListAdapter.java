/*
 * Fills ranking rows with rank, user name, amount and reward. The two numbers are formatted with
 * separators, and the reward row is shown only when a reward value is present.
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

public class EasterListAdapter extends BaseQuickAdapter<EasterListItemInfo, BaseViewHolder> {
    public EasterListAdapter(List<EasterListItemInfo> list) {
        super(R.layout.easter_list_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasterListItemInfo item) {

        // Any failure in a row, such as a null field or a non-numeric amount, ends binding early
        // and leaves the remaining views as they were.
        try {
            TextView tv = helper.getView(R.id.rankTV);
            // Only the exact value "daltador" gets the brand colour; any other value shows white.
            tv.setTextColor(item.textColor.equals("daltador") ? ContextCompat.getColor(getContext(), R.color.daltador) : ContextCompat.getColor(getContext(), R.color.white));

            helper.setText(R.id.rankTV, item.rank);
            helper.setText(R.id.userNameTV, item.userName);

            // An empty string counts as 0; otherwise the text must parse as an int, e.g. "1500"
            // becomes 1500 before formatting.
            helper.setText(R.id.amountTv, StringUtil.formatTosepara(item.amount.isEmpty() ? 0 : Integer.parseInt(item.amount)));
            helper.setText(R.id.rewardTV, StringUtil.formatTosepara(item.reward.isEmpty() ? 0 : Integer.parseInt(item.reward)));
            helper.setVisible(R.id.rewardLayout, !item.reward.isEmpty());
        } catch (Exception e) {
        }
    }
}
