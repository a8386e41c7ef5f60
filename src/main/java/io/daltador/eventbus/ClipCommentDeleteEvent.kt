package io.daltador.eventbus

/**
 * The clip comment or reply with this id was deleted.
 */
data class ClipCommentDeleteEvent(val id: String)
