/*
 * Wraps a ClipCommentBean as an adapter node with item type 0.
 */
package io.daltador.video.data.model.vo

import io.daltador.bean.ClipCommentBean
import io.daltador.common.adapter.AbsBaseNode

class ClipCommentItem(val comment: ClipCommentBean) : AbsBaseNode() {
    override val itemType = 0
}
