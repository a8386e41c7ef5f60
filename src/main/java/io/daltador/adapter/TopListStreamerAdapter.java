/*
 * Binds each EasterListItemInfo row of a leaderboard into top_list_list_item, filling the avatar,
 * rank colour, name, formatted amount and reward, live badge and an optional head frame. The
 * isStreamer flag switches the reward between a "+ "-prefixed form with a chest icon and a plain
 * form without the icon. Rows take the new mode only when they are rebound after setStreamer. Any
 * exception while binding is swallowed, so that row stays partly filled.
 */
package io.daltador.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.daltador.R;
import io.daltador.bean.active.EasterListItemInfo;
import io.daltador.util.StringUtil;
import io.daltador.widget.GlideApp;

import java.util.List;

public class TopListStreamerAdapter extends BaseQuickAdapter<EasterListItemInfo, BaseViewHolder> {
    /**
     * Defaults to true, so the streamer form applies until setStreamer(false) is called.
     */
    boolean isStreamer = true;
    public TopListStreamerAdapter(List<EasterListItemInfo> t) {
        super(R.layout.top_list_list_item, t);
    }

    public void setStreamer(boolean streamer) {
        isStreamer = streamer;
    }

    @Override
    protected void convert(BaseViewHolder helper, EasterListItemInfo item) {
        try {
            ImageView avatarIV = (ImageView) helper.getView(R.id.avatarIV);
            GlideApp.with(getContext()).load(item.avatar).into(avatarIV);

            TextView rankTV = (TextView) helper.getView(R.id.rankTV);
            // Only the exact text "daltador" picks the accent colour, and any other value gives
            // white. A null textColor throws and ends binding of the row.
            rankTV.setTextColor(item.textColor.equals("daltador") ?
                    ContextCompat.getColor(getContext(), R.color.daltador) : ContextCompat.getColor(getContext(), R.color.white));

            helper.setText(R.id.rankTV, item.rank);
            helper.setText(R.id.userNameTV, item.userName);

            // An empty amount shows as 0. Text that is not numeric or is outside int range makes
            // parseInt throw, and the catch skips every later step.
            int amount = !item.amount.isEmpty() ? Integer.parseInt(item.amount) : 0;
            helper.setText(R.id.amountTv, StringUtil.formatTosepara(amount));

            // An empty reward is still formatted as 0, but the reward layout and icon are hidden
            // just below in that case.
            int reward = !item.reward.isEmpty() ? Integer.parseInt(item.reward) : 0;
            helper.setText(R.id.rewardTV, isStreamer ? StringUtil.formatTosepara(reward, "+ ") : StringUtil.formatTosepara(reward));
            helper.setVisible(R.id.rewardLayout, !item.reward.isEmpty());
            helper.setVisible(R.id.rewardIv, !item.reward.isEmpty());

            helper.setVisible(R.id.chestIv, isStreamer);
            TextView liveTv = (TextView) helper.getView(R.id.liveTv);
            liveTv.setVisibility(item.isLive ? View.VISIBLE: View.GONE);

            // A resource id of 0 means no frame, so both frame views are hidden and no image is
            // set. Otherwise the same drawable goes into both views.
            helper.setVisible(R.id.headFrameIv, item.headFrameResId != 0);
            helper.setVisible(R.id.avatarFrameIv, item.headFrameResId != 0);
            if (item.headFrameResId != 0) {
                ((ImageView)helper.getView(R.id.headFrameIv)).setImageResource(item.headFrameResId);
                ((ImageView)helper.getView(R.id.avatarFrameIv)).setImageResource(item.headFrameResId);
            }
        } catch (Exception e) {
        }
    }
}
