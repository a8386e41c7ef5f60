package io.daltador.eventbus

/**
 * Another fieldless plain class whose type alone distinguishes it from SendChatEvent.
 */
class SendChatEventLive
