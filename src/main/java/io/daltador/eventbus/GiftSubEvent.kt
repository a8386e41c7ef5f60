/*
 * Event object that carries whether a gift subscription succeeded.
 */
package io.daltador.eventbus

class GiftSubEvent(var isSuccess: Boolean)
