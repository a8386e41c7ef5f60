/*
 * Immutable event payload with the same fields as ReplayPublishEvent except that a config string
 * takes the place of url, alongside integer start and end times.
 */
package io.daltador.eventbus

data class ReplayVideoComposeEvent(val streamer: String,
                            val permlink: String,
                            val imgUrl: String,
                            val title: String,
                            val sendChat: Boolean,
                            val config: String,
                            val displayname: String,
                            val mStartTime: Int,
                            val mEndTime: Int)
