/*
 * Holds the state of the subscriptions screen: cursor-paged fetches from SubRepo accumulate into
 * subList, and a cancel flow tracks a chosen subscription and reason. Posting a cursor to
 * fetchParams drives mySubs, which subsListListData folds into the list. cancelSubscription needs
 * subItemClick to have selected an item, because cancelRsp reads its streamer username.
 */
package io.daltador.sub.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.apkfuns.logutils.LogUtils

import go.daltador.CancelSubscriptionReasonMutation
import go.daltador.MySubscriptionsQuery

import io.daltador.R
import io.daltador.common.vo.Resource
import io.daltador.sub.data.model.bean.CancelSubsReason
import io.daltador.sub.data.repo.SubRepo

class MySubscriptionVM(application: Application) : AndroidViewModel(application) {
    private val subRepo : SubRepo = SubRepo
    private val fetchParams = MutableLiveData<String>()
    /**
     * switchMap starts one repository fetch per posted cursor and drops the previous source, so
     * only the newest request reaches mySubs.
     */
    val mySubs: LiveData<Resource<MySubscriptionsQuery.Data>> = Transformations.switchMap(fetchParams) {
        subRepo.fetchMySubscription(it)
    }

    /**
     * Failed or unfinished results leave the list untouched but still re-emit it.
     */
    val subsListListData: LiveData<List<MySubscriptionsQuery.List>> = Transformations.map(mySubs) {
        if(it.succeed()) {
            // a null cursor means the first page was loaded, so start over
            if(pageIndex == null)
                subList.clear()
            // If the first page ends at cursor c1, loadMore later posts c1 and that page's items
            // are appended.
            pageIndex = it.data?.me()?.private_()?.subscribing()?.pageInfo()?.fragments()?.pageInfoFragment()?.endCursor()
             it.data?.me()?.private_()?.subscribing()?.list()?.let {
                 list ->
                 subList.addAll(list)
            }
        }
        // Emits the same mutable list instance each time, not a copy.
        subList
    }

    val subList = mutableListOf<MySubscriptionsQuery.List>()
    val cancelSubReason = mutableListOf(
        CancelSubsReason(application.getString(R.string.cancel_sub_reason_not_interesting)),
        CancelSubsReason(application.getString(R.string.cancel_sub_reason_one_month)),
        CancelSubsReason(application.getString(R.string.cancel_sub_reason_streamer)),
        CancelSubsReason(application.getString(R.string.cancel_sub_reason_my)),
        CancelSubsReason(application.getString(R.string.cancel_sub_reason_change_payment_method)),
        CancelSubsReason(application.getString(R.string.cancel_sub_reason_financial)),
        CancelSubsReason(application.getString(R.string.cancel_sub_reason_others))
    )

    private val cancelSubItem = MutableLiveData<MySubscriptionsQuery.List>()
    val cancelItem: LiveData<MySubscriptionsQuery.List> = cancelSubItem

    private val cancelReasonItem = MutableLiveData<CancelSubsReason>()
    val reason: LiveData<CancelSubsReason> = cancelReasonItem

    private val cancelReasonLV = MutableLiveData<String>()
    val cancelRsp: LiveData<Resource<CancelSubscriptionReasonMutation.Data>> = Transformations.switchMap(cancelReasonLV) {
        // The non-null assertion relies on cancelSubscription posting only while an item is
        // selected.
        subRepo.cancelSubscription(it, cancelItem.value?.streamer()?.fragments()?.userConnectFragment()?.username()!!)
    }

    // cursor of the next page to fetch
    private var pageIndex : String?= null

    override fun onCleared() {
        LogUtils.d("VM OnCleared")
        super.onCleared()
    }


    fun refresh() {
        // Clearing the cursor first makes the next successful result empty subList before adding
        // the first page.
        pageIndex = null
        fetchParams.postValue(null)
    }

    fun loadMore() {
        fetchParams.postValue(pageIndex)
    }

    fun subItemClick(subItem: MySubscriptionsQuery.List?){
        cancelSubItem.value = subItem
    }

    fun selectReason(cancelSubsReason: CancelSubsReason?) {
        cancelReasonItem.value = cancelSubsReason
    }

    fun resetCancel() {
        // cancelSubscription ignores calls until subItemClick selects an item again.
        cancelSubItem.value = null
        cancelReasonItem.value = null
    }

    fun cancelSubscription(reason: String) {
        // Does nothing when no subscription is selected.
        cancelItem.value?.let {
            cancelReasonLV.postValue(reason)
        }
    }
}
