/*
 * Runs GraphQL queries on demand and publishes each result as LiveData of Resource. Each public
 * fetch method writes a value into one private trigger, and the matching LiveData uses switchMap
 * to build a new FlowDataSource for it. That source sends the query through httpClient, keeps only
 * the first response from the Apollo flow, and unwraps its data. Because switchMap swaps in a
 * fresh source on every trigger, observers see only the latest request's result for that trigger.
 * The triggers are set through value, so the fetch methods must be called on the main thread.
 */
package io.daltador.home.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import com.apollographql.apollo.coroutines.toFlow

import go.daltador.BenefitQuery
import go.daltador.GetLatestPointEventQuery
import go.daltador.GetPurchaseLemonDiscountChristmasQuery
import go.daltador.GetPurchaseLemonDiscountQuery
import go.daltador.IsFirstLemonPurchaseQuery
import go.daltador.type.SearchBenefitReq

import io.daltador.common.repo.FlowDataSource
import io.daltador.common.request.BaseRequest
import io.daltador.common.vo.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first

/**
 * The scope is handed to BaseRequest, and GlobalScope is used when none is given.
 */
class FetchLemonOffRequest(lifecycle: CoroutineScope = GlobalScope) : BaseRequest(lifecycle) {

    /**
     * These triggers carry no data; a new Any() is set on each call, and only its arrival starts a
     * query.
     */
    private val paramet = MutableLiveData<Any>()
    private val paramet2 = MutableLiveData<Any>()
    /**
     * Holds the username that lemonData3 passes to IsFirstLemonPurchaseQuery.
     */
    private val paramet3 = MutableLiveData<String>()
    /**
     * Runs the same query as paramet3 but through its own trigger, so firstBuyData and lemonData3
     * keep separate results.
     */
    private val first_buy_paramet = MutableLiveData<String>()
    /**
     * Each SearchBenefitReq trigger feeds its own BenefitQuery LiveData, so a benefit search does
     * not replace another trigger's result.
     */
    private val benefit = MutableLiveData<SearchBenefitReq>()
    private val getLatestPointEvent = MutableLiveData<Any>()
    private val easterBenefit = MutableLiveData<SearchBenefitReq>()
    private val halloweenBenefit = MutableLiveData<SearchBenefitReq>()
    private val electionBenefit = MutableLiveData<SearchBenefitReq>()

    /**
     * toFlow().first() suspends until the first response arrives and then stops collecting, so
     * each trigger yields one response.
     */
    val lemonData: LiveData<Resource<GetPurchaseLemonDiscountQuery.Data>> = paramet.switchMap {
        FlowDataSource(
            callApi = {
                val query = GetPurchaseLemonDiscountQuery.builder().build()
                val call = httpClient.query(query)
                val channel = call.toFlow()
                channel.first()
            },
            processResponse = { getData -> getData.data }
        ).dataSource.asLiveData()
    }

    val lemonData2: LiveData<Resource<GetPurchaseLemonDiscountChristmasQuery.Data>> = paramet2.switchMap {
        FlowDataSource(
            callApi = {
                val query = GetPurchaseLemonDiscountChristmasQuery.builder().build()
                val call = httpClient.query(query)
                val channel = call.toFlow()
                channel.first()
            },
            processResponse = { getData -> getData.data }
        ).dataSource.asLiveData()
    }

    /**
     * Here it is the username set by fetchLemonOff3.
     */
    val lemonData3: LiveData<Resource<IsFirstLemonPurchaseQuery.Data>> = paramet3.switchMap {
        FlowDataSource(
            callApi = {
                val query = IsFirstLemonPurchaseQuery.builder()
                        .username(it)
                        .build()
                val call = httpClient.query(query)
                val channel = call.toFlow()
                channel.first()
            },
            processResponse = { getData -> getData.data }
        ).dataSource.asLiveData()
    }


    /**
     * Same query and mapping as lemonData3, driven by first_buy_paramet instead.
     */
    val firstBuyData: LiveData<Resource<IsFirstLemonPurchaseQuery.Data>> = first_buy_paramet.switchMap {
        FlowDataSource(
                callApi = {
                    val query = IsFirstLemonPurchaseQuery.builder()
                            .username(it)
                            .build()
                    val call = httpClient.query(query)
                    val channel = call.toFlow()
                    channel.first()
                },
                processResponse = { getData -> getData.data }
        ).dataSource.asLiveData()
    }

    /**
     * The fetch methods accept only a non-null SearchBenefitReq, so the !! holds for values set
     * through them.
     */
    val benefitData: LiveData<Resource<BenefitQuery.Data>> = benefit.switchMap {
        FlowDataSource(
            callApi = {
                val query = BenefitQuery.builder().input(it!!).build()
                val call = httpClient.query(query)
                val channel = call.toFlow()
                channel.first()
            },
            processResponse = { getData -> getData.data }
        ).dataSource.asLiveData()
    }

    val getLatestPointEventData: LiveData<Resource<GetLatestPointEventQuery.Data>> = getLatestPointEvent.switchMap {
        FlowDataSource(
                callApi = {
                    val query = GetLatestPointEventQuery.builder().build()
                    val call = httpClient.query(query)
                    val channel = call.toFlow()
                    channel.first()
                },
                processResponse = { getData -> getData.data }
        ).dataSource.asLiveData()
    }

    /**
     * Identical to benefitData apart from its trigger, so the Easter search and the general search
     * are observed apart.
     */
    val easterBenefitData: LiveData<Resource<BenefitQuery.Data>> = easterBenefit.switchMap {
        FlowDataSource(
            callApi = {
                val query = BenefitQuery.builder().input(it!!).build()
                val call = httpClient.query(query)
                val channel = call.toFlow()
                channel.first()
            },
            processResponse = { getData -> getData.data }
        ).dataSource.asLiveData()
    }

    /**
     * Same BenefitQuery flow, fed only by fetchHalloweenBenefitOff.
     */
    val halloweenBenefitData: LiveData<Resource<BenefitQuery.Data>> = halloweenBenefit.switchMap {
        FlowDataSource(
            callApi = {
                val query = BenefitQuery.builder().input(it!!).build()
                val call = httpClient.query(query)
                val channel = call.toFlow()
                channel.first()
            },
            processResponse = { getData -> getData.data }
        ).dataSource.asLiveData()
    }

    /**
     * Same BenefitQuery flow, fed only by fetcheElectionBenefitOff.
     */
    val electionBenefitData: LiveData<Resource<BenefitQuery.Data>> = electionBenefit.switchMap {
        FlowDataSource(
            callApi = {
                val query = BenefitQuery.builder().input(it!!).build()
                val call = httpClient.query(query)
                val channel = call.toFlow()
                channel.first()
            },
            processResponse = { getData -> getData.data }
        ).dataSource.asLiveData()
    }

    /**
     * Setting the trigger makes lemonData build a new source. If nothing observes lemonData yet,
     * the query starts once an observer attaches.
     */
    fun fetchLemonOff() {
        paramet.value = Any()
    }

    fun fetchLemonOff2() {
        paramet2.value = Any()
    }

    /**
     * Calling this again with the same name still sets the trigger again.
     */
    fun fetchLemonOff3(userName: String) {
        paramet3.value = userName
    }

    fun fetchFirstBuyData(userName: String) {
        first_buy_paramet.value = userName
    }

    /**
     * Starts a new GetLatestPointEventQuery for getLatestPointEventData.
     */
    fun fetchLatestPointEvent() {
        getLatestPointEvent.value = Any()
    }

    /**
     * The request object is passed unchanged as the query input.
     */
    fun fetchBenefitOff(searchBenefitReq: SearchBenefitReq) {
        benefit.value = searchBenefitReq
    }

    fun fetchEasterBenefitOff(searchBenefitReq: SearchBenefitReq) {
        easterBenefit.value = searchBenefitReq
    }

    fun fetchHalloweenBenefitOff(searchBenefitReq: SearchBenefitReq) {
        halloweenBenefit.value = searchBenefitReq
    }

    fun fetcheElectionBenefitOff(searchBenefitReq: SearchBenefitReq) {
        electionBenefit.value = searchBenefitReq
    }

}
