/*
 * Binds each category to a row of thumbnail, title and formatted watching count, loading the image
 * through Glide.
 */
package io.daltador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import go.daltador.fragment.CategoryFragment;

import io.daltador.R;
import io.daltador.util.FormatUtil;
import io.daltador.widget.GlideApp;

import java.util.ArrayList;

/**
 * The top categories row on the home page: thumbnail, title and watching count.
 */
public class TopCategoryAdapter extends BaseQuickAdapter<CategoryFragment, BaseViewHolder> {

    public TopCategoryAdapter() {
        super(R.layout.top_category_list_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryFragment item) {
        holder.setText(R.id.title, item.title());
        holder.setText(R.id.watching, FormatUtil.numWithSuffix2(item.watchingCount(), getContext()));
        // The placeholder shows until the image loads; the request is tied to the adapter's
        // context, and loading into a recycled row replaces its earlier request.
        GlideApp.with(getContext())
                .load(item.imgUrl())
                .placeholder(R.drawable.holder_category)
                .into((ImageView) holder.getView(R.id.thumbnail));
    }
}
