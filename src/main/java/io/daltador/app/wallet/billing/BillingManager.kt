/*
 * Wraps the Play Billing client for one-time in-app products: it connects when constructed,
 * retries failed connections on a timer and turns purchase results into events. A purchase runs
 * through queryProductDetails, launchBillingFlow and then onPurchasesUpdated, which re-reads every
 * owned INAPP purchase and passes it to handlePurchasedItem. That method sends non-gift purchases
 * to a server validation mutation, consumes the tokens the server returns, records them per user
 * in shared preferences and emits VerifyIAP. Connection state goes out through LiveData, and
 * purchase events go out through both a StateFlow and a SingleLiveEvent. The retry job and
 * retryCount are shared by startConnection and its listener, and destroy ends both the coroutines
 * and the connection.
 */
package io.daltador.app.wallet.billing

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await

import go.daltador.ValidateIAPMutation
import go.daltador.type.AndroidPurchaseInput

import io.daltador.app.pip.PIPManager
import io.daltador.core.livedata.SingleLiveEvent
import io.daltador.eventbus.BalanceEvent
import io.daltador.util.UserUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class BillingManager constructor(
    val context: Context,
    val apolloClient: ApolloClient,
    val pipManager: PIPManager
) : PurchasesUpdatedListener {
    companion object {
        val TAG = "BillingManager"
    }

    /**
     * Starts as Disconnected with no result, and postValue is used so the billing callbacks can
     * set it from any thread.
     */
    val billingClientConnectEvent = MutableLiveData<BillingClientConnectState>(
        BillingClientConnectState.Disconnected()
    )

    /**
     * A StateFlow keeps only the latest event and skips a new value that equals the current one,
     * so tryEmit never fails here.
     */
    val billingEventFlow = MutableStateFlow<BillingClientEvent>(BillingClientEvent.None)

    /**
     * Mirrors every billingEventFlow event for LiveData observers.
     */
    val billingEventLiveData = SingleLiveEvent<BillingClientEvent>()

    /**
     * The application context is used so the client never holds an activity, and setListener(this)
     * routes every purchase result to onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(context.applicationContext)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    /**
     * SupervisorJob stops one failed child from cancelling the others, and the Main dispatcher
     * runs retries and validation on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * With the 5 s delay, a connection that keeps failing gets at most 3 retries, about 15 s apart
     * in total, after the first attempt.
     */
    private val retryMax = 3

    /**
     * Holds the pending retry, so only one retry timer exists at a time.
     */
    private var job: Job? = null

    private var retryCount = 0

    init {
        startConnection()
    }

    private fun getUserName(): String {
        return UserUtil.getInstance().user?.username ?: ""
    }

    /**
     * Does nothing if already connected; otherwise it resets the retry budget and drops any
     * pending retry before a fresh attempt.
     */
    fun startConnection() {
        if (billingClient.isReady) {
            return
        }
        retryCount = 0
        job?.cancel()
        // This listener object is passed again on each retry, so retries share the same callbacks
        // and counter.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                Log.d(TAG, "onBillingSetupFinished responseCode=$result")
                when (result.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        retryCount = 0
                        job?.cancel()
                        billingClientConnectEvent.postValue(BillingClientConnectState.Connected)
                    }
                    else -> {
                        billingClientConnectEvent.postValue(BillingClientConnectState.Disconnected(result))
                        // A failed setup and a lost connection both post Disconnected and schedule
                        // a retry.
                        retryBillingServiceConnection()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "onBillingServiceDisconnected")
                billingClientConnectEvent.postValue(BillingClientConnectState.Disconnected())
                retryBillingServiceConnection()
            }

            private fun retryBillingServiceConnection() {
                job?.cancel()
                val listener = this
                // If cancellation interrupts the delay, the launch returns without reconnecting.
                // Once retryCount reaches retryMax, nothing happens until startConnection is
                // called again.
                job = scope.launch {
                    try {
                        delay(5000L)
                    } catch (e: Exception) {
                        Log.e(TAG, e.message.toString())
                        return@launch
                    }
                    try {
                        if (retryCount < retryMax) {
                            retryCount++
                            Log.d(TAG, "Billing connection retryCount=$retryCount")
                            billingClient.startConnection(listener)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, e.message.toString())
                    }
                }
            }

        })
    }

    suspend fun queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
        Log.d(TAG, "Step[1] query products")
        return billingClient.queryProductDetails(params)
    }

    fun launchBillingFlow(requireActivity: FragmentActivity, flowParams: BillingFlowParams): BillingResult {
        Log.d(TAG, "Step[2] purchase products")
        return billingClient.launchBillingFlow(requireActivity, flowParams)
    }


    /**
     * Picture-in-picture is re-enabled for every result, including cancellations. The purchases
     * argument is ignored in favour of a fresh INAPP query, so Update carries the full owned list
     * and earlier unconsumed purchases are validated too.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        pipManager.setPipEnabled(true)
        Log.d(TAG, "Step[3] onPurchasesUpdated result=$result purchases=$purchases")
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { billingResult, purchaseList ->
            scope.launch {
                // If the owned-purchases query fails, no event is emitted at all.
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        billingEventFlow.tryEmit(BillingClientEvent.Update(result, purchaseList))
                        billingEventLiveData.postValue(BillingClientEvent.Update(result, purchaseList))
                        // Other codes, such as a user cancel, only produce the Update event.
                        when (result.responseCode) {
                            BillingClient.BillingResponseCode.OK -> {
                                handlePurchasedItem(purchaseList)
                            }

                            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                                handleItemAlreadyOwned()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first product of each purchase is sent as sku. For example, three purchases, one of
     * them a giftsubscription product, become two inputs; if the server processes one token, that
     * token is consumed and recorded once.
     */
    suspend fun handlePurchasedItem(purchases: List<Purchase>) {
        Log.d(TAG, "Step[4] handlePurchasedItem purchases=$purchases")
        if (purchases.isEmpty()) return
        // Gift subscription purchases are left out of validation
        val purchaseInputs = purchases.filterNot { purchase ->
            purchase.products.any { it.contains("giftsubscription") }
        }.map { purchase ->
            AndroidPurchaseInput.builder()
                .packageName(if (TextUtils.isEmpty(purchase.packageName)) "io.daltador" else purchase.packageName)
                .purchaseTime(purchase.purchaseTime.toString())
                .sku(purchase.products[0])
                .purchaseToken(purchase.purchaseToken)
                .build()
        }
        if (purchaseInputs.isEmpty()) {
            return
        }
        Log.d(TAG, "Step[4-1] handlePurchasedItem ValidateIAP purchases=$purchaseInputs")
        val mutationCall = apolloClient.mutate(
            ValidateIAPMutation.builder()
                .purchases(purchaseInputs)
                .build()
        )
        val response = mutationCall.await()
        // Processed orders are treated as purchase tokens. Missing data gives an empty list, so
        // nothing is consumed or emitted.
        val successfulList = response.data?.validateAndroidIAP()?.processedOrders() ?: listOf()
        if (successfulList.isNotEmpty()) {
            successfulList.forEach { token ->
                consumePurchase(token)
            }
            addOrder(getUserName(), successfulList)
            billingEventFlow.tryEmit(BillingClientEvent.VerifyIAP)
            billingEventLiveData.postValue(BillingClientEvent.VerifyIAP)
        }
    }

    /**
     * An empty productId validates all owned INAPP purchases; otherwise only those containing that
     * product are validated.
     */
    fun handleItemAlreadyOwned(productId: String = "") {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { billingResult, purchaseList ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    val purchases = if (productId.isEmpty()) {
                        purchaseList
                    } else {
                        purchaseList.filter {
                            it.products.contains(productId)
                        }
                    }
                    if (purchases.isNotEmpty()) {
                        scope.launch {
                            handlePurchasedItem(purchases)
                        }
                    }
                }
            }
        }
    }

    /**
     * Consuming lets the product be bought again. Only an OK result posts BalanceEvent, and other
     * codes are dropped silently.
     */
    fun consumePurchase(purchaseToken: String) {
        Log.d(TAG, "Step[5] consumePurchase purchaseToken=$purchaseToken")
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        billingClient.consumeAsync(consumeParams) { billingResult: BillingResult, _: String ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    EventBus.getDefault().post(BalanceEvent())
                }
            }
        }
    }

    /**
     * A pass-through for callers that handle the result themselves, without the BalanceEvent that
     * consumePurchase posts.
     */
    fun consumeAsync(build: ConsumeParams, function: (BillingResult, String) -> Unit) {
        billingClient.consumeAsync(build) { p0, p1 -> function(p0, p1) }
    }

    /**
     * Tokens are stored as one whitespace-separated string under the username plus "_order".
     * Returns null when nothing usable is stored.
     */
    private fun getOrder(username: String): List<String>? {
        val mSharedPreferences = context.getSharedPreferences("daltador_pref", Context.MODE_PRIVATE)
        val orders = mSharedPreferences.getString(username + "_order", null)
        if (!TextUtils.isEmpty(orders)) {
            // Trimming and splitting on runs of whitespace absorb the double spaces that addOrder
            // writes between tokens.
            val orderArray = orders!!.trim { it <= ' ' }.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (orderArray.size > 0) {
                return listOf(*orderArray)
            }
        }
        return null
    }

    private fun addOrder(username: String, tokenList: List<String>) {
        val mSharedPreferences = context.getSharedPreferences("daltador_pref", Context.MODE_PRIVATE)
        val orderBuilder = StringBuilder()
        val orderArray = getOrder(username)
        if (orderArray != null) {
            var offset = 0
            // This drops as many of the oldest stored tokens as there are new ones once the total
            // exceeds 20. For example, 18 stored plus 5 new gives 23, so offset is 5, and 13 old
            // plus 5 new leaves 18. With 2 stored and 25 new, the loop is skipped and 25 are kept.
            if (orderArray.size + tokenList.size > 20) {
                offset = tokenList.size
            }
            for (i in offset until orderArray.size) {
                orderBuilder.append(" ").append(orderArray[i]).append(" ")
            }
        }
        for (i in tokenList.indices) {
            orderBuilder.append(" ").append(tokenList[i]).append(" ")
        }
        val editor = mSharedPreferences.edit()
        editor.putString("${username}_order", orderBuilder.toString())
        editor.apply()
    }

    /**
     * Cancelling the scope stops pending retries and in-flight validation. Any later launch on
     * this scope does nothing, so the manager cannot be used again after this.
     */
    fun destroy() {
        scope.cancel()
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

}
