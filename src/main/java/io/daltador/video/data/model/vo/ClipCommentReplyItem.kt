/*
 * Wraps a reply ClipCommentBean as an adapter node with item type 1, not 0.
 */
package io.daltador.video.data.model.vo

import io.daltador.bean.ClipCommentBean
import io.daltador.common.adapter.AbsBaseNode

class ClipCommentReplyItem(val reply:ClipCommentBean):AbsBaseNode() {
    override val itemType: Int
        get() = 1


}
