/*
 * Pairs a possibly null user with a mutable integer rank.
 */
package io.daltador.bean

import go.daltador.fragment.UserFragment

data class TopBean(
    var user:UserFragment?,
    var rank:Int
)
