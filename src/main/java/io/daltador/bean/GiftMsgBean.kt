/*
 * Couples a user with a superchat query result, and both fields can be reassigned.
 */
package io.daltador.bean

import go.daltador.SuperchatQuery

data class GiftMsgBean(var user: UserBean, var superchat: SuperchatQuery.Superchat)
