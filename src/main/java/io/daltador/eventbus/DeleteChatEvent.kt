/*
 * Has no fields; as a plain class, two instances are never equal.
 */
package io.daltador.eventbus

class DeleteChatEvent
