/*
 * Binds recommended users into rows with a large avatar, a partner badge, the name, a formatted
 * follower count, and either a follow button or a check mark.
 */
package io.daltador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import go.daltador.fragment.UserFragment;
import go.daltador.type.PartnerStatus;

import io.daltador.R;
import io.daltador.bean.RecmdUserBean;
import io.daltador.util.ImageUtil;
import io.daltador.widget.GlideApp;

import java.util.ArrayList;

public class RecommendAdapter extends BaseQuickAdapter<RecmdUserBean, BaseViewHolder> {
    public RecommendAdapter() {
        super(R.layout.item_recommend, new ArrayList<>());
        // Taps on the follow button go to the item-child click listener rather than the row click.
        addChildClickViewIds(R.id.follow);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecmdUserBean item) {
        UserFragment userFragment = item.user;
        GlideApp.with(getContext()).load(ImageUtil.SIHResize(userFragment.avatar(), ImageUtil.SIH_RESIZE_AVATAR_LARGE)).placeholder(R.drawable.holder_avatar).into(((ImageView) helper.getView(R.id.avatar)));
        // A global partner gets the globe badge, and a suspended global or verified partner gets
        // the verified badge. Any other status hides the badge and clears its drawable, so a
        // recycled row never keeps an old icon.
        if (userFragment.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
            helper.setGone(R.id.verified, false);
            helper.setImageResource(R.id.verified, R.drawable.ic_global);
        } else if (userFragment.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED || userFragment.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
            helper.setGone(R.id.verified, false);
            helper.setImageResource(R.id.verified, R.drawable.ic_verified);
        } else {
            helper.setGone(R.id.verified, true);
            helper.setImageDrawable(R.id.verified, null);
        }

        helper.setText(R.id.name, userFragment.displayname());
        helper.setText(R.id.follower, String.format(getContext().getString(R.string.follower_info), item.follower));
        // A followed user shows the check mark instead of the follow button.
        if (item.isFollow) {
            helper.setVisible(R.id.follow, false);
            helper.setVisible(R.id.check_mark, true);
        } else {
            helper.setVisible(R.id.follow, true);
            helper.setVisible(R.id.check_mark, false);
        }
    }
}
