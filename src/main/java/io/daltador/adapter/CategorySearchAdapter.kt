/*
 * Binds each SelectItemInfo to an item_search_category row, showing its name and loading its image
 * URL into the thumbnail with Glide.
 */
package io.daltador.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.daltador.R
import io.daltador.bean.live.SelectItemInfo
import io.daltador.widget.GlideApp

import java.util.ArrayList

class CategorySearchAdapter :
    BaseQuickAdapter<SelectItemInfo, BaseViewHolder>(R.layout.item_search_category, ArrayList()) {


    override fun convert(helper: BaseViewHolder, item: SelectItemInfo) {
        helper.setText(R.id.title, item.name)
        // The category placeholder stays in the thumbnail until the image loads, so a recycled row
        // does not keep showing the previous item's image.
        GlideApp.with(context).load(item.url).placeholder(R.drawable.holder_category)
            .into(helper.getView<ImageView>(R.id.thumbnail))
    }

}
