/*
 * Fieldless plain class, so instances compare by identity and only the type carries information.
 */
package io.daltador.eventbus

class SendChatEvent
