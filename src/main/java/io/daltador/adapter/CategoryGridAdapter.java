/*
 * Shows categories as a grid of titled cover images, sizing each cover from the screen width so
 * that four fit across a row.
 */
package io.daltador.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.daltador.R;
import io.daltador.bean.CategoryBean;
import io.daltador.util.ScreenUtil;
import io.daltador.widget.GlideApp;

import java.util.ArrayList;

public class CategoryGridAdapter extends BaseQuickAdapter<CategoryBean, CategoryGridAdapter.ItemViewHolder> {

    public CategoryGridAdapter() {
        super(R.layout.item_category_grid, new ArrayList<>());
    }

    @Override
    protected void convert(ItemViewHolder holder, CategoryBean categoryBean) {
        holder.setText(R.id.title, categoryBean.title);
        GlideApp.with(getContext())
                .load(categoryBean.imgUrl)
                .placeholder(R.drawable.holder_category)
                .into(holder.mImgThumb);
    }

    static class ItemViewHolder extends BaseViewHolder {

        private ImageView mImgThumb;
        /**
         * Cell width is the screen width minus 22 dp of spacing, split four ways. For example,
         * 1080 px minus 66 px (22 dp at density 3) gives 1014 / 4 = 253 px with integer division.
         */
        private int width = (ScreenUtil.getWidth() - ScreenUtil.dp2Px(22)) / 4;

        ItemViewHolder(View itemView) {
            super(itemView);
            mImgThumb = itemView.findViewById(R.id.thumbnail);
            ViewGroup.LayoutParams layoutParams = mImgThumb.getLayoutParams();
            layoutParams.width = width;
            // Height is 4/3 of the width, so a 253 px wide cover is 337 px tall.
            layoutParams.height = width * 4 / 3;
            mImgThumb.setLayoutParams(layoutParams);
        }

    }

}
