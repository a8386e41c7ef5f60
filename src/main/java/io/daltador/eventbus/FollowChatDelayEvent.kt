/*
 * Value wrapping one FollowChatDelayType; equality follows that value.
 */
package io.daltador.eventbus

import go.daltador.type.FollowChatDelayType

data class FollowChatDelayEvent(val type: FollowChatDelayType)
