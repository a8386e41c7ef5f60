/*
 * Holds a donation response together with the gift and donation type it was sent with; both of
 * those fields are mutable.
 */
package io.daltador.app.gift.repository

import go.daltador.type.DonationType
import io.daltador.app.gift.model.GiftModel

data class SendGiftResult(
     val id: String,
     val happyHourTicketCount: Int,
     val recentCount: Int?,
     val expireDuration: Int?,
     var giftModel: GiftModel?,
     var donationType: DonationType?
)
