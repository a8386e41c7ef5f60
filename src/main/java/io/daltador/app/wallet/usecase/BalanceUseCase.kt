/*
 * Fetches the wallet through the repository, turns both raw amounts into two-decimal values and
 * posts them to LiveData. The diamond value is also held in cacheDiamondBalance, which checkPrice
 * lowers locally after each allowed purchase until the next fetchBalance replaces it.
 */
package io.daltador.app.wallet.usecase

import androidx.lifecycle.MutableLiveData

import go.daltador.MyBalanceQuery

import io.daltador.app.wallet.repository.WalletRepository
import io.daltador.core.livedata.SingleLiveEvent
import io.daltador.core.request.RequestState

import kotlinx.coroutines.delay

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 提供钻石和硬币请求和缓存
 */
class BalanceUseCase(private val repository: WalletRepository) {

    val balanceRequest = RequestState<MyBalanceQuery.Wallet>()
    var cacheDiamondBalance = BigDecimal("0.00")

    //钻石
    val balanceDiamondEvent = MutableLiveData(cacheDiamondBalance)
    val balanceDiamondErrorEvent = SingleLiveEvent<Unit>()
    //硬币
    val balanceCoinEvent = MutableLiveData(BigDecimal("0.00"))
    suspend fun fetchBalance(delay: Long = 0) {
        balanceRequest.fetch {
            // An optional pause before the request, in milliseconds, which suspends the coroutine
            // rather than blocking the thread.
            if (delay > 0) {
                delay(delay)
            }
            val wallet = repository.fetchBalance()
            // Missing data counts as zero; e.g. raw "12345678" divided by 100000 and cut DOWN to
            // two places gives 123.45.
            cacheDiamondBalance = BigDecimal(wallet?.balance() ?: "0")
                .divide(BigDecimal("100000"), 2, RoundingMode.DOWN)
            balanceDiamondEvent.postValue(cacheDiamondBalance)
            balanceCoinEvent.postValue(
                BigDecimal(wallet?.balanceCoin() ?: "0").divide(
                    BigDecimal("100000"),
                    2,
                    RoundingMode.DOWN
                )
            )
            wallet
        }
    }

    fun checkPrice(price: Long, block: () -> Unit) {
        // E.g. with 123.45 cached, price 100 passes and leaves 23.45 before block runs, while
        // price 200 only fires the error event.
        if (BigDecimal(price)
                .compareTo(cacheDiamondBalance) <= 0
        ) {
            //要支付的钻石不超过拥有钻石数
            cacheDiamondBalance -= BigDecimal(price).setScale(2, RoundingMode.HALF_UP)
            balanceDiamondEvent.postValue(cacheDiamondBalance)
            block()
        } else {
            //钻石数不足
            balanceDiamondErrorEvent.postValue(Unit)
        }
    }

}
