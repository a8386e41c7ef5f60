/*
 * Holds a user's profile fields: the subscriber, follower and following counts are Strings, while
 * showEffect, showVerified and canSub are Ints.
 */
package io.daltador.v2.model

data class ProfileModel(
    val username: String,
    val displayname: String,
    val avatar: String,
    val showEffect: Int,
    val effect: String,
    val showVerified: Int,
    val verifiedResource: Int,
    val canSub: Int,
    val subCount: String,
    val followerCount: String,
    val followingCount: String
)
