/*
 * A search screen for categories: the user types a keyword, presses the keyboard's search action,
 * and a GraphQL query returns matching categories that fill a list. The editor listener stores the
 * keyword and clears the list, search() sends the query, and the response callback rebuilds the
 * list on the UI handler. Tapping a result closes the screen and posts a ChoiceCategoryEvent on
 * the EventBus, so the choice reaches the subscribers of that event. The keyboard is opened when
 * the view is built and hidden on pause, on back, after a search and on item taps.
 */
package io.daltador.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import go.daltador.DashboardCategorySearchQuery
import go.daltador.fragment.CategoryFragment

import io.daltador.R
import io.daltador.adapter.CategorySearchAdapter
import io.daltador.adapter.SearchCategoryAdapter
import io.daltador.base.BaseFragment
import io.daltador.bean.live.SelectItemInfo
import io.daltador.databinding.FragmentSearchBinding
import io.daltador.eventbus.ChoiceCategoryEvent
import io.daltador.network.ApiClient
import io.daltador.util.KeyboardUtil

import org.greenrobot.eventbus.EventBus

class CategorySearchFragment : BaseFragment(), View.OnClickListener, OnItemClickListener {

   lateinit var mBinding: FragmentSearchBinding
    private lateinit var mCategoryAdapter: CategorySearchAdapter
    /**
     * Set only by the search action in the editor listener; search() reads it when building the
     * query.
     */
    private lateinit var keyword:String
    private lateinit var mViewNodata: View

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchBinding {
        mBinding = FragmentSearchBinding.inflate(inflater, container, false)
        return mBinding
    }


    override fun initLayoutRes() = R.layout.fragment_search

    override fun initData() {

    }

    override fun initView() {
        mBinding.backBtn.setOnClickListener(this)
        // The list's parent is passed only for layout parameters; attachToRoot is false, so this
        // view is not added here.
        mViewNodata = layoutInflater.inflate(
            R.layout.layout_no_data,
            mBinding.recyclerChannel.parent as ViewGroup,
            false
        )
        mViewNodata.setOnClickListener{
            search()
            KeyboardUtil.hideSoftInput(mActivity!!)
        }
       // The keyboard is forced open only if the search field actually took focus.
       if ( mBinding.searchView.requestFocus()){

           val imm =
                   mActivity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
           imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
       }



        mBinding.searchView.setOnEditorActionListener { v, actionId, event ->
            var handleKey = false

            if (actionId == EditorInfo.IME_ACTION_SEARCH ){
                // The text is trimmed, so a keyword of only spaces counts as blank and sends no
                // query.
                keyword = mBinding.searchView.editableText.toString().trim()
                if (!keyword.isNullOrBlank()){
                    // The old results are cleared before the new query, so a failed or empty
                    // response leaves the list empty.
                    mCategoryAdapter.setNewData(null)
                    search()
                    KeyboardUtil.hideSoftInput(mActivity!!)
                }
                // The search action is reported as handled even for a blank keyword; other editor
                // actions return false and keep their default handling.
                handleKey = true
            }
            handleKey

        }


        val divider =
            DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        val divider2 = ContextCompat.getDrawable(mActivity!!, R.drawable.divider)


        divider.setDrawable(divider2!!)
        mBinding.recyclerChannel.isNestedScrollingEnabled = false
        // The same decoration is added to both lists below.
        mBinding.recyclerChannel.addItemDecoration(divider)

        mBinding.recyclerCategory.isNestedScrollingEnabled = false
        // The adapter exists only after initView, and search results are written into it.
        mCategoryAdapter = CategorySearchAdapter()
        mBinding.recyclerCategory.adapter = mCategoryAdapter
        mBinding.recyclerCategory.addItemDecoration(divider)
        mCategoryAdapter.setOnItemClickListener(this)


    }

    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideSoftInput(mActivity!!)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_btn -> mActivity!!.onBackPressed()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        KeyboardUtil.hideSoftInput(mActivity!!)
       // Only CategorySearchAdapter clicks post a choice; clicks from other adapter types do
       // nothing.
       when(adapter){

           is CategorySearchAdapter ->{
               // The screen is closed before the event is posted; the id is stored as a string in
               // search(), so "42" is sent as 42.
               mActivity!!.onBackPressed()
               val category = adapter.getItem(position)!!
               EventBus.getDefault().post(
                       ChoiceCategoryEvent(
                               category.name,
                               category.id.toInt()
                       )
               )
            }
       }
    }


    private fun search() {

            // ApolloCallback delivers the callbacks through uiHandler, which lets onResponse
            // change views directly.
            val callback : ApolloCall.Callback<DashboardCategorySearchQuery.Data> = ApolloCallback(object : ApolloCall.Callback<DashboardCategorySearchQuery.Data>() {
                override fun onResponse(response: Response<DashboardCategorySearchQuery.Data>) {
                    // A response that arrives after the fragment was detached is dropped, so its
                    // views are not touched.
                    if (!isAdded) return

                    // With no data, the list stays as it was cleared by the search action.
                    if (response.data() == null) {
                        return
                    }

                    val categories: MutableList<SelectItemInfo> = ArrayList()
                    response.data()!!.dashboardCategorySearch().let {
                        // Null entries in the result list are skipped, and each remaining entry
                        // becomes one SelectItemInfo with title, image URL and backend id as a
                        // string.
                        if (it!!.list().size > 0) {
                            for (category in it.list()) {
                                category?.let {
                                    val selectItemInfo = SelectItemInfo()
                                    selectItemInfo.name = it.title()
                                    selectItemInfo.url = it.imgUrl()
                                    selectItemInfo.id = it.backendID().toString()
                                    categories.add(selectItemInfo)
                                }

                            }
                        }
                    }

                        // The category heading is shown only when at least one result exists.
                        if (categories.size > 0) {
                            mBinding.categoryTitle.visibility = View.VISIBLE
                            mCategoryAdapter.setNewData(categories)
                        } else {
                           mBinding.categoryTitle.visibility = View.GONE
                            mCategoryAdapter.setNewData(null)
                        }
                }

                // Failures are ignored; the list stays empty and no message is shown.
                override fun onFailure(e: ApolloException) {
                }
            }, uiHandler)
        // The query uses the keyword as it was at the last search action.
        val trimIndent =

            DashboardCategorySearchQuery.builder().text(keyword).build()

        // enqueue runs the query asynchronously and reports to the callback above.
        ApiClient.getApolloClient(mActivity!!).query(trimIndent).enqueue(callback)
    }
}
