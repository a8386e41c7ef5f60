/*
 * Base adapter that picks each tree node's view type from the node itself.
 */
package io.daltador.common.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode

abstract class AbsNodeAdapter(nodeList: MutableList<BaseNode>) : BaseNodeAdapter(nodeList) {

    /**
     * Nodes that don't implement MultiItemEntity get type -1, so they share one view type.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        with(data[position]) {
            return if (this is MultiItemEntity)
                itemType
            else
                -1
        }
    }
}
