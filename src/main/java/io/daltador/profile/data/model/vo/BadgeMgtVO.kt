/*
 * Holds the avatar, display name and badges that GetBadgesRequest fills from one response.
 */
package io.daltador.profile.data.model.vo

class BadgeMgtVO {

    var avatar: String = ""
    var displayName: String = ""

    val badges : MutableList<BadgeItemVO> = mutableListOf()

}
