/*
 * Wraps a ClipBean for a multi-type list, where itemType picks PORTRAIT_TYPE or LANDSCAPE_TYPE,
 * alongside player source and seek position.
 */
package io.daltador.bean

import cn.jzvd.JZDataSource
import com.chad.library.adapter.base.entity.MultiItemEntity

class ClipItem(
    override var itemType: Int,
    var data: ClipBean,
    var dataSource: JZDataSource?,
    var seekTime: Long,
) :
    MultiItemEntity {
    companion object {
        const val PORTRAIT_TYPE = 0
        const val LANDSCAPE_TYPE = 1
    }

    var signUrl: String? = ""
}
