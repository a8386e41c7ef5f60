/*
 * Immutable event payload describing a replay: streamer, permlink, url and image URL, title,
 * display name, a chat flag, and integer start and end times.
 */
package io.daltador.eventbus

data class ReplayPublishEvent(val streamer: String,
                            val permlink: String,
                            val url: String,
                            val imgUrl: String,
                            val title: String,
                            val sendChat: Boolean,
                            val displayname: String,
                            val mStartTime: Int,
                            val mEndTime: Int)
