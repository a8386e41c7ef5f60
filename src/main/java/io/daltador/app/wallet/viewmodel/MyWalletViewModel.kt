/*
 * Builds the wallet screen's state: the balance, a first-purchase flag, the discount/product
 * query, a coin-to-diamond exchange and two paged transaction histories. Product display starts
 * when both the product query response and the billing connection state are available; product IDs
 * from that response plus a fixed first-month-free ID are looked up through the billing manager.
 * The results are split into normal and discount groups, sorted by price and given discount labels
 * by list position. A VerifyIAP billing event refreshes products and balance. Coin and diamond
 * histories each keep their own request state and page controller.
 */
package io.daltador.app.wallet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams

import go.daltador.ExchangeCurrencyMutation
import go.daltador.GetPurchaseLemonDiscountQuery
import go.daltador.TransactionsByCurrencyQuery
import go.daltador.type.Currency

import io.daltador.app.wallet.billing.BillingClientConnectState
import io.daltador.app.wallet.billing.BillingClientEvent
import io.daltador.app.wallet.billing.BillingManager
import io.daltador.app.wallet.repository.WalletRepository
import io.daltador.app.wallet.usecase.BalanceUseCase
import io.daltador.core.extensions.CombinedLiveData
import io.daltador.core.livedata.SingleLiveEvent
import io.daltador.core.page.PageController
import io.daltador.core.page.ResponsePageModel
import io.daltador.core.request.RequestState
import io.daltador.model.Discount
import io.daltador.model.InAppPurchaseModel
import io.daltador.model.TransactionHistoryModel
import io.daltador.model.toModel
import io.daltador.util.UserUtil

import kotlinx.coroutines.launch

class MyWalletViewModel(
    private val repository: WalletRepository,
    private val manager: BillingManager,
    private val balanceUseCase: BalanceUseCase
) :
        ViewModel() {


    val balanceRequest = balanceUseCase.balanceRequest
    val isFirstRequest = RequestState<Boolean>()
    val getPurchaseLemonDiscountQueryRequest =
            RequestState<GetPurchaseLemonDiscountQuery.Data>()
    val exchangeCurrencyMutationRequest = RequestState<ExchangeCurrencyMutation.Data>()

    /**
     * Recomputed from the discount-query response and the billing connection state. The result is
     * null whenever the response is missing or billing reports Disconnected, so billing is only
     * queried when both are in place.
     */
    val productEvent = CombinedLiveData<GetPurchaseLemonDiscountQuery.Data?,
            BillingClientConnectState, List<InAppPurchaseModel>>(
            getPurchaseLemonDiscountQueryRequest.responseEvent, manager.billingClientConnectEvent
    ) { data, state ->
        if (data == null || state is BillingClientConnectState.Disconnected) {
            null
        } else {
            fetchProductFromBilling(data)
        }
    }

    /**
     * Carries a diagnostic text posted by combinedProduct when the billing lookup does not return
     * an OK result with a product list.
     */
    val productErrorEvent = SingleLiveEvent<String>()

    init {
        viewModelScope.launch{
            // Collects for as long as viewModelScope lives. Only VerifyIAP is acted on; all other
            // billing events are ignored.
            manager.billingEventFlow.collect { state ->
                if (state is BillingClientEvent.VerifyIAP) {
                    refreshAllProduct()
                    // 3000 is passed as the delay argument to the balance use case, so this
                    // balance fetch is not immediate like the one inside refreshAllProduct.
                    fetchBalance(3000)
                }
            }
        }
    }

    val coinTransactionRequest =
            RequestState<TransactionsByCurrencyQuery.Data>()
    /**
     * Turns each coin page response into its end cursor, hasNextPage flag and transaction list; a
     * null anywhere along a chain yields null for that field.
     */
    val coinTransactionPageController =
            PageController<TransactionsByCurrencyQuery.Data?,
                    TransactionHistoryModel> { data ->
                ResponsePageModel(
                        data?.user()?.transactions()?.pageInfo()?.fragments()
                                ?.pageInfoFragment()?.endCursor(),
                        data?.user()?.transactions()?.pageInfo()?.fragments()
                                ?.pageInfoFragment()?.hasNextPage(),
                        data?.user()?.transactions()?.list()?.map {
                            TransactionHistoryModel(
                                    it.amount(),
                                    it.createdAt(), it.txType(), it.direction()
                            )
                        })
            }

    val diamondTransactionRequest =
            RequestState<TransactionsByCurrencyQuery.Data>()
    /**
     * Same mapping as the coin controller, fed by queries made with Currency.LEMON in
     * fetchDiamondTransactions.
     */
    val diamondTransactionPageController =
            PageController<TransactionsByCurrencyQuery.Data?,
                    TransactionHistoryModel> { data ->
                ResponsePageModel(
                        data?.user()?.transactions()?.pageInfo()?.fragments()
                                ?.pageInfoFragment()?.endCursor(),
                        data?.user()?.transactions()?.pageInfo()?.fragments()
                                ?.pageInfoFragment()?.hasNextPage(),
                        data?.user()?.transactions()?.list()?.map {
                            TransactionHistoryModel(
                                    it.amount(),
                                    it.createdAt(), it.txType(), it.direction()
                            )
                        })
            }

    /**
     * 沒有登入情況下，轉成空字串
     */
    val userName: String
        get() {
            return UserUtil.getInstance().user?.username ?: ""
        }

    fun fetchBalance(delay: Long = 0) {
        // Launches and returns at once; callers cannot wait for the balance to arrive.
        viewModelScope.launch {
            balanceUseCase.fetchBalance(delay)
        }
    }

    /**
     * The balance, first-buy flag and product query run in three separate coroutines, so their
     * completion order is not fixed. combinedProduct reads whatever first-buy value exists at the
     * moment the product list is built.
     */
    fun refreshAllProduct() {
        // 先刷新balance
        fetchBalance()
        viewModelScope.launch { isFirstRequest.fetch { repository.fetchIsFirestBuy(userName) } }
        viewModelScope.launch {
            getPurchaseLemonDiscountQueryRequest.fetch { repository.fetchProducts() }
        }
    }

    fun exchangeCoinToDiamond(amount: String) {
        viewModelScope.launch {
            exchangeCurrencyMutationRequest.fetch {
                repository.exchangeCurrency(amount)
            }
        }
    }

    /**
     * Collects INAPP product IDs from three sources: active purchase IDs under payment (skipped
     * when payment or the list is null), the Item of every Android discount entry, and one fixed
     * first-month-free ID. Duplicates are kept, and all of them go to billing in a single query.
     */
    private suspend fun fetchProductFromBilling(data: GetPurchaseLemonDiscountQuery.Data?): List<InAppPurchaseModel>? {
        if (data == null) return null
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        data.payment()?.androidActivePurchaseProductIDs()?.forEach {
            productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(it)
                            .setProductType(BillingClient.ProductType.INAPP).build()
            )
        }
        data.GetPurchaseLemonDiscount().Android().forEach {
            productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(it.Item())
                            .setProductType(BillingClient.ProductType.INAPP).build()
            )
        }
        productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("tv.daltador.linopoints_first_month_free_174")
                        .setProductType(BillingClient.ProductType.INAPP).build()
        )

        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        val result = manager.queryProductDetails(params)

        return combinedProduct(data, result)
    }

    /**
     * Returns an empty list, not null, when billing fails, so productEvent then emits an empty
     * list.
     */
    private fun combinedProduct(
            data: GetPurchaseLemonDiscountQuery.Data?,
            result: ProductDetailsResult?
    ): List<InAppPurchaseModel>? {
        val productList = result?.productDetailsList
        return if (result?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK
                && productList != null) {

            val discountIsBeginning =
                    data?.GetPurchaseLemonDiscount()?.DiscountIsBeginning() ?: false
            // A first-buy flag that has not loaded, or is null, counts as false.
            val isFirstRequest = this.isFirstRequest.responseEvent.value as Boolean? ?: false

            // Matching is by substring, so first-month-free IDs are left out of both groups and
            // only enter through the first-buy branch. sortedBy places products with no one-time
            // offer price first.
            val normalProductDetails = productList
                    .filter {
                        !it.productId.contains("tv.daltador.linopoints_discount") &&
                                !it.productId.contains("tv.daltador.linopoints_first_month_free")
                    }
                    .sortedBy { it.oneTimePurchaseOfferDetails?.priceAmountMicros }
            val discountProductDetails = productList
                    .filter { it.productId.contains("tv.daltador.linopoints_discount") }
                    .sortedBy { it.oneTimePurchaseOfferDetails?.priceAmountMicros }

            // Only one group is shown. Example with the discount not begun and six normal
            // products: slot 0 gets None, slot 1 General(1f), and slots 2 to 5 get 3f, 5f, 12f and
            // 15f. When the discount has begun, discount product i is paired with the normal
            // product at the same sorted index.
            val models = (if (!discountIsBeginning) normalProductDetails else discountProductDetails)
                    .map { it.toModel() }
                    .toMutableList()
            models.forEachIndexed { index, productModel ->
                productModel.applyDiscount(
                        index,
                        discountIsBeginning,
                        if (discountIsBeginning) normalProductDetails.getOrNull(index) else null
                )
            }

            // The swap happens after the discount labels are set, so slot 1's earlier label is
            // discarded together with its model.
            if (isFirstRequest) {
                // First-time buyers see the first-month-free offer in the second slot
                val firstMonthModel = productList
                        .firstOrNull { it.productId.contains("tv.daltador.linopoints_first_month_free") }
                        ?.let { it.toModel() }
                        ?.apply {
                            // Paired with the normal product in sorted slot 1, even when the
                            // visible list holds discount products.
                            discount = Discount.FirstMonthDiscount(normalProductDetails.getOrNull(1))
                        }
                // With fewer than two models, or no first-month-free product returned by billing,
                // the list is left unchanged.
                if (models.size >= 2 && firstMonthModel != null) {
                    models[1] = firstMonthModel
                }
            }
            models
        } else {
            // Any of code, size or ids may print as null, for example when the whole result is
            // null.
            val code = result?.billingResult?.responseCode
            val size = productList?.size
            val ids = data?.payment()?.androidActivePurchaseProductIDs()?.size

            productErrorEvent.postValue("Billing Code=$code ProductSize=$size IDs=$ids")
            listOf()
        }
    }

    /**
     * Sets the discount label purely by position. Slot 0 and any slot past 5 get None. Only the
     * discount-active labels for slots 2 to 5, and the inactive label for slot 1, carry a paired
     * normal product. In the inactive case that product is always null, because the caller passes
     * null when no discount is running.
     */
    private fun InAppPurchaseModel.applyDiscount(
            index: Int,
            hasDiscount: Boolean,
            normalProductDetails: ProductDetails?
    ) {
        when (index) {
            // When a discount is running, slot 1 shows no label.
            1 -> discount =
                    if (hasDiscount)
                        Discount.None
                    else
                        Discount.General(1f, normalProductDetails)
            2 -> discount =
                    if (hasDiscount) {
                        Discount.General(10f, normalProductDetails)
                    } else {
                        Discount.General(3f)
                    }

            3 -> discount =
                    if (hasDiscount) {
                        Discount.General(13f, normalProductDetails)
                    } else {
                        Discount.General(5f)
                    }

            4 -> discount =
                    if (hasDiscount) {
                        Discount.General(20f, normalProductDetails)
                    } else {
                        Discount.General(12f)
                    }

            5 -> discount =
                    if (hasDiscount) {
                        Discount.General(20f, normalProductDetails)
                    } else {
                        Discount.General(15f)
                    }

            else -> {
                discount = Discount.None
            }
        }
    }

    fun fetchCoinTransactions(refresh: Boolean) {
        viewModelScope.launch {
            // The refresh flag and cursor handling belong to the page controller; the lambda only
            // issues the query for the cursor it is given.
            coinTransactionPageController.page(refresh) { cursor ->
                coinTransactionRequest.fetch {
                    repository.fetchTransactionsByCurrency(
                            userName,
                            Currency.COIN,
                            cursor
                    )
                }
            }
        }
    }

    fun fetchDiamondTransactions(refresh: Boolean) {
        viewModelScope.launch {
            // The diamond history is queried with Currency.LEMON.
            diamondTransactionPageController.page(refresh) { cursor ->
                diamondTransactionRequest.fetch {
                    repository.fetchTransactionsByCurrency(
                            userName,
                            Currency.LEMON,
                            cursor
                    )
                }
            }
        }
    }

}
