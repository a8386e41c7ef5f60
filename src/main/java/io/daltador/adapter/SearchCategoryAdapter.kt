/*
 * Shows CategoryFragment entries as rows with a title and a Glide-loaded thumbnail, with a
 * placeholder drawable until the image arrives. The list starts empty and is filled through the
 * base adapter.
 */
package io.daltador.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import go.daltador.fragment.CategoryFragment

import io.daltador.R
import io.daltador.widget.GlideApp

class SearchCategoryAdapter : BaseQuickAdapter<CategoryFragment, BaseViewHolder>(R.layout.item_search_category, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: CategoryFragment) {
        helper.setText(R.id.title, item.title())
        GlideApp.with(context).load(item.imgUrl()).placeholder(R.drawable.holder_category).into((helper.getView<View>(R.id.thumbnail) as ImageView))
    }
}
