/*
 * Plain class with a reassignable ID list; equality is by identity.
 */
package io.daltador.eventbus

class GiftMsgDeleteEvent(var ids: List<String>)
