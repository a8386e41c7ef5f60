/*
 * Drives a gift shop screen: it loads the gift list and the diamond balance, sends gifts, and
 * announces each successful send to the chat room. Loading the list also queues downloads of gift
 * effect files, and the loaded list is kept in giftShopDataRequest. Later lookups by icon URL read
 * that list, so they find nothing until loading has finished. Sending goes through the balance
 * price check, then the repository, then a GiftEvent on the default EventBus. On failure the
 * balance is refreshed instead.
 */
package io.daltador.app.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics

import go.daltador.fragment.PostUserFragment
import go.daltador.type.DonationType
import go.daltador.type.RoomRole

import io.daltador.app.download.DownloadManager
import io.daltador.app.download.GiftEffectDownloadTask
import io.daltador.app.gift.model.GiftEffectModel
import io.daltador.app.gift.model.GiftModel
import io.daltador.app.gift.repository.GiftShopRepository
import io.daltador.app.gift.repository.SendGiftResult
import io.daltador.app.wallet.usecase.BalanceUseCase
import io.daltador.bean.SCMessageItem
import io.daltador.core.livedata.SingleLiveEvent
import io.daltador.core.request.RequestState
import io.daltador.eventbus.GiftEvent
import io.daltador.util.GiftUtils
import io.daltador.util.UserUtil

import java.math.BigDecimal
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class GiftShopViewModel(
    private val repository: GiftShopRepository,
    private val balanceUseCase: BalanceUseCase,
    private val downloadManager: DownloadManager
) : ViewModel() {

    var postUser: PostUserFragment? = null
    var job: Job? = null

    val balanceDiamondEvent: MutableLiveData<BigDecimal> = balanceUseCase.balanceDiamondEvent
    val balanceDiamondErrorEvent: SingleLiveEvent<Unit> = balanceUseCase.balanceDiamondErrorEvent

    val giftShopDataRequest = RequestState<List<GiftModel>>()
    val sendGiftRequest = RequestState<SendGiftResult>()

    fun loadGiftShopData() {
        viewModelScope.launch {
            giftShopDataRequest.fetch {
                val giftList = repository.fetchGiftList()
                // Only gifts with a non-empty effectUrl get a download task. Each task writes to
                // the file path that GiftEffectModel derives for that gift.
                downloadManager.download(giftList.mapNotNull {
                    if (it.effectUrl.isNotEmpty()) {
                        GiftEffectModel.from(it).let {
                            GiftEffectDownloadTask(it.effectUrl, it.effectFile.absolutePath)
                        }
                    } else {
                        null
                    }
                })
                return@fetch giftList
            }
        }

        // Runs at the same time as the list request and does not wait for it.
        fetchBalance()
    }

    fun fetchBalance() {
        // While a balance fetch is still running, more calls return at once, so repeated taps
        // start only one request.
        if (job?.isActive == true) {
            return
        }

        job?.cancel()
        job = viewModelScope.launch { balanceUseCase.fetchBalance() }
    }

    fun sendGift(gift: GiftModel, permlink: String) {
        // The send happens only if checkPrice calls this block. Shop gifts keep their own icon URL
        // for the chat message.
        balanceUseCase.checkPrice(gift.price) {
            sendGift(gift, null, permlink, gift.iconUrl)
        }
    }

    fun sendGift(type: DonationType?, permlink: String?) {
        // Either a null type or a missing permlink ends the call quietly, before any price check.
        type ?: return
        if (permlink.isNullOrEmpty()) {
            return
        }

        val price = GiftUtils.getPrice(type)
        balanceUseCase.checkPrice(price) {
            sendGift(null, type, permlink, null)
        }
    }

    private fun sendGift(
        gift: GiftModel?, giftType: DonationType?,
        permlink: String, iconUrl: String? = null
    ) {
        viewModelScope.launch {
            try {
                val response = sendGiftRequest.fetch {
                    repository.sendGift(gift, giftType, permlink)
                } ?: run {
                    fetchBalance()
                    return@launch
                }

                // 送礼物成功
                val giftId = gift?.id?.toString() ?: ""
                // Typed donations carry no GiftModel, so they announce an empty gift id. Shop
                // gifts with no type announce DonationType.$UNKNOWN.
                notifyChatRoom(giftId, giftType ?: DonationType.`$UNKNOWN`, "1", iconUrl, gift)

            } catch (e: Throwable) {
                // Cancellation, for example when the ViewModel is cleared, is swallowed without
                // reporting. Any other error is logged and sent to Crashlytics.
                if (e !is CancellationException) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    return@launch
                }
            }
        }
    }

    private fun notifyChatRoom(
        giftId: String,
        giftType: DonationType,
        price: String,
        iconUrl: String?,
        gift: GiftModel?
    ) {
        // Without a signed-in user nothing is posted. Role and subscription come from postUser and
        // fall back to an empty role string and false when it is unset.
        val user = UserUtil.getInstance().user ?: return
        val messageContent = SCMessageItem.GiftBean(
            user,
            RoomRole.safeValueOf(this.postUser?.myRoomRole()?.rawValue() ?: ""),
            this.postUser?.mySubscription()?.isSubscribing ?: false,
            giftId,
            giftType,
            price, null
        )
        messageContent.giftIconUrl = iconUrl
        messageContent.giftEffectUrl = gift?.effectUrl
        messageContent.giftEffectPosition = gift?.effectPosition ?: 0
        messageContent.giftBarrageDuration = gift?.barrageDuration ?: 0
        val messageItem = SCMessageItem(messageContent)
        EventBus.getDefault().post(GiftEvent(messageItem))
    }

    fun getBarrageDuration(
        gift: DonationType?,
        giftIconUrl: String?,
        id: String?
    ): Int {
        // The duration comes only from the loaded gift that matches giftIconUrl. A stored 3500
        // returns 3500. A stored 0, no match, or any error gives 2000.
        runCatching {
            val g = getGiftModel(giftIconUrl)
            if (g != null) {
                return g.barrageDuration.takeIf { it > 0 } ?: 2000
            }
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }

        return 2000
    }

    fun getGiftModel(giftIconUrl: String?): GiftModel? {
        runCatching {
            val giftList = giftShopDataRequest.responseEvent.value
            // Matching is exact string equality on iconUrl. It returns the first match, and null
            // if no list has loaded yet.
            return if (giftIconUrl != null && giftList != null) {
                giftList.firstOrNull { it.iconUrl == giftIconUrl }
            } else null
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
        return null
    }
}
