/*
 * Base for expandable tree nodes that also report a view type, each instance holding its own child
 * list.
 */
package io.daltador.common.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

abstract class AbsBaseNode : BaseExpandNode(), MultiItemEntity {
    private val children = mutableListOf<BaseNode>()
    /**
     * Returns the same list each time, so children added through it persist.
     */
    override val childNode: MutableList<BaseNode>?
        get() = children
}
