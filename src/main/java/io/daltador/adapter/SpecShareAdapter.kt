/*
 * Binds each AppInfo in the share grid to a row whose only content is the app's icon; no label is
 * set.
 */
package io.daltador.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import io.daltador.R
import io.daltador.bean.AppInfo

import java.util.ArrayList

class SpecShareAdapter : BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_spec_share, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: AppInfo) {
        // The drawable is taken from the item as is, so a null icon leaves the image view empty.
        helper.setImageDrawable(R.id.app_icon, item.appIcon)
    }

}
