/*
 * Wraps a user search result with an optional category and live and rerun flags; the one-argument
 * constructor sets none.
 */
package io.daltador.bean

import go.daltador.fragment.UserSearchFragment

data class SearchChannelBean(
    var user:UserSearchFragment,
    var category:String?,
    val isLive:Boolean,
    val isRerun:Boolean
){
    constructor(user: UserSearchFragment):this(user, null, false, false)
}
