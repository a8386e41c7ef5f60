/*
 * Immutable value with the same fields as VideoComposeEvent, except that a url and a replay flag
 * take the place of config.
 */
package io.daltador.eventbus

data class VideoPublishEvent(val streamer: String, val permlink: String, val url: String, val imgUrl: String, val title: String, val sendChat: Boolean, val isReplay: Boolean, val displayname: String, val mStartTime: Int, val mEndTime: Int)
