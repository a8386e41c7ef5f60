/*
 * Carries the details of a stream share as bundle arguments, with every field defaulting to an
 * empty string.
 */
package io.daltador.app.share.args

import io.daltador.core.args.BundleArgs

data class StreamShareArgs(
    val fromType: String="",
    val shareType: String="",
    val userName: String="",
    val displayName: String="",
    val id: String="",
    val streamer: String="",
    val clipper: String="",
    val permlink: String="",
    val thumbnail: String="",
    val category: String="",
) : BundleArgs
