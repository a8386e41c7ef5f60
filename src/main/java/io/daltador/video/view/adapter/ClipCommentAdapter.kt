/*
 * Shows a two-level comment list in which top-level comments (TYPE_COMMENT) own their replies
 * (TYPE_COMMENT_REPLY) as child nodes. Each row is drawn by the provider whose itemViewType
 * matches its type. The lookup and removal methods scan the flat data list that the node adapter
 * keeps, so positions count every node in it, replies included. Removal goes through the adapter's
 * own calls so the list and its rows stay in step.
 */
package io.daltador.video.view.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import io.daltador.R
import io.daltador.common.adapter.AbsBaseNode
import io.daltador.common.adapter.AbsNodeAdapter
import io.daltador.video.data.model.vo.ClipCommentItem
import io.daltador.video.data.model.vo.ClipCommentReplyItem
import io.daltador.video.view.adapter.nodeprovider.ClipCommentNodeProvider
import io.daltador.video.view.adapter.nodeprovider.ClipCommentReplyNodeProvider

class ClipCommentAdapter(nodeList: MutableList<BaseNode>) : AbsNodeAdapter(nodeList) {
    companion object {
        const val TYPE_COMMENT = 0
        const val TYPE_COMMENT_REPLY = 1
    }

    private val clipCommentReplyNodeProvider = ClipCommentReplyNodeProvider()
    private val clipCommentNodeProvider = ClipCommentNodeProvider()

    init {
        addNodeProvider(clipCommentNodeProvider)
        addNodeProvider(clipCommentReplyNodeProvider )
        // Taps on reply_lay and like_count go to the adapter's child click listener rather than to
        // the row's item click.
        addChildClickViewIds(R.id.reply_lay, R.id.like_count)
    }

    /**
     * Only top-level comments are matched, so a reply's id gives null, as does an unknown id.
     */
    fun getCommentById(id: String): ClipCommentItem? {
        for (node in data) {
            if(node is ClipCommentItem && node.comment.id == id) {
                return node
            }
        }

        return null
    }

    /**
     * Returns the flat index, counting replies too: for data [comment A, reply A1, comment B], B's
     * id gives 2. It returns -1 if no top-level comment matches. Any TYPE_COMMENT node must be a
     * ClipCommentItem or the cast throws.
     */
    fun getPosById(id: String): Int {
        var pos = 0
        for (node in data) {
            if(node is AbsBaseNode && node.itemType == TYPE_COMMENT && (node as ClipCommentItem).comment.id == id) {
                return pos
            }
            pos++
        }
        return -1
    }

    fun removeById(id: String) {
        for (node in data) {
            if(node is AbsBaseNode) {
                when(node.itemType) {
                    TYPE_COMMENT -> {
                        if(node is ClipCommentItem && node.comment.id == id) {
                            // childNode must be non-null here, or the !! throws; the replies are
                            // removed first, then the comment itself.
                            if(node.childNode!!.isNotEmpty()) {
                                while (node.childNode!!.isNotEmpty())
                                    remove(node.childNode!![0])
                            }
                            remove(node)
                            // the data list has changed, so iteration cannot continue
                            return
                        }
                    }

                    TYPE_COMMENT_REPLY -> {
                        if(node is ClipCommentReplyItem && node.reply.id == id) {
                            // The reply is removed from its parent's childNode at its index there.
                            // If no parent is found, the scan goes on and nothing is removed.
                            val pos = findParentNode(node)
                            val item = getItemOrNull(pos)
                            if(pos > -1 && item!=null) {
                                nodeRemoveData(item, item.childNode!!.indexOf(node))
                                return
                            }
                        }
                    }

                }
            }
        }
    }

}
