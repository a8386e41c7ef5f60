/*
 * Holds one clip comment, built from a ClipCommentFragment. replyTo stays null unless the fragment
 * names a reply target. The constructor always starts after as null.
 */
package io.daltador.bean

import go.daltador.fragment.ClipCommentFragment

data class ClipCommentBean(

    val id: String,
    val author: UserBean,
    val content: String,
    var likeCount: Int,
    var liked: Boolean,
    var hasReplies: Boolean,
    val replyTo: UserBean?,
    val createdAt: Long,
    var after: String?
) {

    constructor(comment: ClipCommentFragment) : this(
        comment.id(),
        UserBean(comment.author().fragments().clipUserFragment()),
        comment.content(),
        comment.likeCount(),
        comment.liked(),
        comment.hasReplies(),
        if (comment.replyTo() == null) null else UserBean(comment.replyTo()!!.fragments().clipUserFragment()),
        comment.createdAt().toLong(),
        null
    )
}
