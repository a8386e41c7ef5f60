/*
 * Binds search results to item_search_user rows. Each SearchUserBean's user supplies an avatar
 * loaded through Glide, a display name and a partner badge, and its live flag colours the avatar
 * border. BaseQuickAdapter calls convert for every row it shows, passing an ItemViewHolder that
 * already holds the avatar view.
 */
package io.daltador.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import go.daltador.fragment.UserFragment;
import go.daltador.type.PartnerStatus;

import io.daltador.R;
import io.daltador.bean.SearchUserBean;
import io.daltador.util.ImageUtil;
import io.daltador.widget.GlideApp;

import java.util.ArrayList;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUserBean, SearchUserAdapter.ItemViewHolder> {
    public SearchUserAdapter() {
        // Starts with an empty list, so rows appear only once data is handed to the base adapter.
        super(R.layout.item_search_user, new ArrayList<>());
    }

    @Override
    protected void convert(ItemViewHolder helper, SearchUserBean bean) {
        UserFragment user = bean.user;
        GlideApp.with(getContext())
                .load(ImageUtil.SIHResize(user.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                .placeholder(R.drawable.holder_avatar)
                .into(helper.mImgAvatar);
        // Both branches set a colour because holders are reused, and a row that once showed a live
        // user would otherwise keep its red border.
        if (bean.isLive) {
            helper.mImgAvatar.setBorderColor(ContextCompat.getColor(getContext(), R.color.red));
        } else {
            helper.mImgAvatar.setBorderColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        }

        // GLOBAL_PARTNER gets ic_global, a suspended global or verified partner gets ic_verified,
        // and any other status sets no image on img_special.
        if (user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
            helper.setImageResource(R.id.img_special, R.drawable.ic_global);
            helper.setGone(R.id.img_special, true);
        } else if (user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED ||
                user.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
            helper.setImageResource(R.id.img_special, R.drawable.ic_verified);
            helper.setGone(R.id.img_special, true);
        } else {
            helper.setGone(R.id.img_special, false);
        }
        helper.setText(R.id.txt_display_name, user.displayname());
    }

    static class ItemViewHolder extends BaseViewHolder {
        private CircleImageView mImgAvatar;

        ItemViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so convert does not search the row on every bind.
            mImgAvatar = itemView.findViewById(R.id.img_avatar);
        }
    }
}
