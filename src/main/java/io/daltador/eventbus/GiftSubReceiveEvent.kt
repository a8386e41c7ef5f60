/*
 * Event payload whose success flag is a var, so holders can change it after creation.
 */
package io.daltador.eventbus

data class GiftSubReceiveEvent (var isSuccess :Boolean)
