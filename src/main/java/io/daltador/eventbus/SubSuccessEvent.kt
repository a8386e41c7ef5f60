package io.daltador.eventbus

// sub success event
data class SubSuccessEvent (val streamer: String)
