/*
 * Loads Play Billing details for every product the app may sell. A refreshProducts call makes
 * switchMap build a fresh FlowDataSource. That source runs the discount GraphQL query and gathers
 * product IDs from the active purchase list, the discount entries and one fixed ID. It then asks
 * the billing client for their details. Every ID is queried as an in-app product.
 */
package io.daltador.payment.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

import com.apollographql.apollo.coroutines.toFlow

import go.daltador.GetPurchaseLemonDiscountQuery

import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource
import io.daltador.util.PurchaseUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

class ProductsQueryRequest(lifecycle: CoroutineScope = GlobalScope) :
    BaseRequest(lifecycle) {

    /**
     * This value only triggers a reload; its content is never read. productsRsp emits nothing
     * until the first refreshProducts call.
     */
    private val queryParam = MutableLiveData<Any?>()

    /**
     * switchMap drops the previous FlowDataSource on each trigger, so only the latest query's
     * result reaches observers.
     */
    val productsRsp: LiveData<Resource<ProductDetailsResult>> = Transformations.switchMap(queryParam) {
        FlowDataSource({
            val productsQuery = GetPurchaseLemonDiscountQuery.builder().build()
            // first() takes only the first response the Apollo flow emits.
            httpClient.query(productsQuery).toFlow().first()
        }, processResponse = { response ->
            response.data?.let {
                val payment = it.payment()
                // The first-month discount product is always queried as well
                val linoProduct = "tv.daltador.linopoints_first_month_free_174"

                // This local list shadows the class's queryParam field. Items are added in this
                // order: active IDs, discount IDs, then the fixed one.
                val queryParam = mutableListOf<QueryProductDetailsParams.Product>()

                // A missing payment or ID list adds nothing here.
                val commonProduct = payment
                    ?.androidActivePurchaseProductIDs()
                    ?: emptyList()

                commonProduct
                    .forEach { productId ->
                        val product = QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                        queryParam.add(product)
                    }
                // Any exception while reading the discount entries is swallowed. Entries added
                // before the failure stay in the list.
                try {
                    it.GetPurchaseLemonDiscount().Android().forEach { android ->
                        val product = QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(android.Item())
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                        queryParam.add(product)
                    }
                } catch (e: Exception) {
                }

                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(linoProduct)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build().let { product ->
                        queryParam.add(product)
                    }

                // This is a suspending call, so it runs inside the FlowDataSource coroutine rather
                // than blocking the caller.
                PurchaseUtil.billingClient.queryProductDetails(
                    QueryProductDetailsParams.newBuilder()
                        .setProductList(queryParam)
                        .build()
                )
            }
        }).dataSource.asLiveData()
    }


    fun refreshProducts() {
        // Setting the same null again still dispatches to switchMap, so each call reruns the whole
        // query.
        queryParam.value = null
    }
}
