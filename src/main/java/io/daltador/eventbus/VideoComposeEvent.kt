/*
 * Immutable value bundling streamer, permlink, image URL, title, chat flag, config string, display
 * name and integer start/end times.
 */
package io.daltador.eventbus

data class VideoComposeEvent(val streamer: String, val permlink: String, val imgUrl: String, val title: String, val sendChat: Boolean, val config: String, val displayname: String, val mStartTime: Int, val mEndTime: Int)
