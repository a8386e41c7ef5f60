/*
 * GiftShopRepository uses an ApolloClient to load the gift catalogue in the user's selected
 * language and to send one gift donation. Both calls run on the IO dispatcher, await the GraphQL
 * response, pass the payload to throwErrorFragmentIfNeed, then map it into app models.
 */
package io.daltador.app.gift.repository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import go.daltador.DonateMutation
import go.daltador.FetchGiftListQuery
import go.daltador.type.DonateInput
import go.daltador.type.DonationType
import io.daltador.app.gift.model.GiftModel
import io.daltador.app.wallet.repository.throwErrorFragmentIfNeed
import io.daltador.util.LanguageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GiftShopRepository(private val client: ApolloClient) {

    /**
     * If the response has no data, the list is null and the function returns an empty list.
     */
    suspend fun fetchGiftList(): List<GiftModel> = withContext(Dispatchers.IO) {

        val selectedLanguage = LanguageUtil.getSelectLanguageInfo().selectedLAnguage
        client.query(FetchGiftListQuery.builder().userLanguageCode(selectedLanguage).build()).await().data?.giftList().let { list ->

            list.throwErrorFragmentIfNeed()
            // Each entry becomes a GiftModel, with the price widened to Long.
            list?.map {
                GiftModel(
                    it.id(),
                    it.name(),
                    it.iconUrl(),
                    it.effectUrl(),
                    it.effectPosition(),
                    it.price().toLong(),
                    it.enableCombo(),
                    it.barrageDuration(),
                    it.badgeUrl()
                )
            } ?: emptyList<GiftModel>()
        }
    }


    suspend fun sendGift(giftModel: GiftModel?, type: DonationType?, permlink: String?): SendGiftResult =
        withContext(Dispatchers.IO) {

            // Every call donates a count of 1, and a null giftModel sends a null giftId.
            client.mutate(
                DonateMutation.builder()
                    .input(
                        DonateInput.builder()
                            .permlink(permlink)
                            .giftId(giftModel?.id)
                            .type(type)
                            .count(1)
                            .build())
                    .build() ).await().data?.donate().let { donate ->

                donate.throwErrorFragmentIfNeed()
                // A missing id becomes an empty string and the ticket count becomes 0, while
                // recentCount and expireDuration stay nullable. The gift and type are passed back
                // so callers know what was sent.
                SendGiftResult(donate?.id() ?: "",
                    donate?.happyHourTicketCount() ?: 0,
                    donate?.recentCount(),
                    donate?.expireDuration(),
                    giftModel,
                    type)
            }
        }

}
