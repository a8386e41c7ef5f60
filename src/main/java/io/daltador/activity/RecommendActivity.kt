/*
 * Shows recommended users in a two-column grid, loaded through an Apollo GraphQL query, and lets
 * the user follow any that are not yet followed before moving on to MainActivity. initData reads
 * the current user and finishes the activity when there is none, and initView builds the list,
 * wires the clicks and starts the query. Callbacks are wrapped in ApolloCallback with uiHandler,
 * which is why they can update views directly. A follow disables the tapped view until the
 * mutation returns, then updates that item and enables btnGo. Leaving through skip or go posts a
 * RefreshEvent with the "bonus" extra and finishes.
 */
package io.daltador.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.chad.library.adapter.base.BaseQuickAdapter

import go.daltador.FollowMutation
import go.daltador.RecommendQuery

import io.daltador.R
import io.daltador.adapter.RecommendAdapter
import io.daltador.base.BaseActivity
import io.daltador.bean.RecmdUserBean
import io.daltador.bean.UserBean
import io.daltador.databinding.ActivityRecommendBinding
import io.daltador.eventbus.RefreshEvent
import io.daltador.network.ApiClient
import io.daltador.util.DialogUtil
import io.daltador.util.ErrorUtil
import io.daltador.util.UserUtil

import org.greenrobot.eventbus.EventBus

class RecommendActivity : BaseActivity() {

    private lateinit var mBinding: ActivityRecommendBinding
    private lateinit var mAdapter: RecommendAdapter
    /**
     * Read from UserUtil in initData, and its username is logged with each follow click.
     */
    private var user: UserBean? = null

    override fun initData() {
        user = UserUtil.getInstance().user
        // With no user the activity finishes, and later reads use safe calls, so a null user only
        // gives a null username in the logged bundle.
        if (user == null) {
            finish()
        }
    }

    override fun getViewBinding(): ActivityRecommendBinding {
        // Stored in mBinding so initView and the network callbacks can reach rvRecommend, skip and
        // btnGo.
        mBinding = ActivityRecommendBinding.inflate(
            layoutInflater
        )
        return mBinding
    }

    override fun initView() {
        mBinding.rvRecommend.layoutManager = GridLayoutManager(this, 2)
        mAdapter = RecommendAdapter()
        mBinding.rvRecommend.adapter = mAdapter
        mAdapter.addChildClickViewIds()
        // A child click starts a follow only for an item not yet followed. The view is disabled
        // first so repeated taps cannot send a second mutation before a callback re-enables it.
        mAdapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view1: View, position: Int ->
            val item = mAdapter.getItem(position)
            if (!item!!.isFollow) {
                view1.isEnabled = false
                followUser(this, item, position, view1)
                val bundle = Bundle()
                bundle.putString("title", "RecommendActivity")
                bundle.putString("item_name", user?.username)
                bundle.putString("eventAction", "follow_click")
                logEvent(bundle)
            }
        }
        // Skip and go both lead to goMain.
        mBinding.skip.setOnClickListener {
            goMain()
        }
        mBinding.btnGo.setOnClickListener {
            goMain()
        }
        // Recommendations load as soon as the views are set up.
        getRecommend()
    }


    /**
     * Back presses are ignored, so the screen can only be left through skip or go.
     */
    override fun onBackPressed() {}
    private fun getRecommend() {
        // The progress dialog is hidden in both onResponse and onFailure.
        DialogUtil.showProgress(this)
        ApiClient.getApolloClient(this).query(
            RecommendQuery.builder()
                .build()
        )
            .enqueue(
                ApolloCallback(
                    object : ApolloCall.Callback<RecommendQuery.Data>() {
                        override fun onResponse(response: Response<RecommendQuery.Data>) {
                            DialogUtil.hideProgress(this@RecommendActivity)
                            // Each recommend channel becomes one RecmdUserBean, so three channels
                            // give three grid cells. Missing data, globalInfo or channels all give
                            // an empty list.
                            val list: MutableList<RecmdUserBean> = ArrayList()
                            val globalInfo = response.data()?.globalInfo()
                            val recommendChannels: List<RecommendQuery.RecommendChannel>? =
                                globalInfo?.recommendChannels()
                            if (recommendChannels != null) {
                                for (i in recommendChannels.indices) {
                                    val bean = recommendChannels[i]
                                    list.add(RecmdUserBean(bean))
                                }
                            }
                            // setNewData replaces the whole list, and only then is btnGo shown;
                            // onFailure leaves btnGo untouched.
                            mAdapter.setNewData(list)
                            mBinding.btnGo.visibility = View.VISIBLE
                        }

                        override fun onFailure(e: ApolloException) {
                            DialogUtil.hideProgress(this@RecommendActivity)
                        }
                    },
                    uiHandler
                )
            )
    }

    private fun followUser(
        context: Context,
        bean: RecmdUserBean,
        position: Int,
        btnFollow: View
    ) {
        // The loading dialog and btnFollow are restored in both callbacks.
        showLoadingDialog()
        ApiClient.getApolloClient(context).mutate(
            FollowMutation.builder()
                .streamer(bean.user.username())
                .build()
        )
            .enqueue(
                ApolloCallback(
                    object : ApolloCall.Callback<FollowMutation.Data>() {
                        override fun onResponse(response: Response<FollowMutation.Data>) {
                            hideLoadingDialog()
                            // Re-enabled before any early return, so a rejected or empty follow
                            // can be tapped again.
                            btnFollow.isEnabled = true
                            val follow: FollowMutation.Follow? = response.data()?.follow()
                            // A null follow payload ends here and leaves the item unchanged.
                            if (follow == null) {
                                return
                            }
                            // A server-side error is shown to the user and the item stays
                            // unfollowed.
                            if (follow?.err() != null) {
                                ErrorUtil.showError(context, follow.err()?.fragments()?.errorFragment())
                                return
                            }
                            // Updates the bean in place (for example, a follower count of 10
                            // becomes 11) and then redraws only that cell. isFollow set to true
                            // also blocks further follow clicks on it.
                            bean.follower++
                            bean.isFollow = true
                            mAdapter.notifyItemChanged(position)
                            // The first successful follow enables btnGo.
                            mBinding.btnGo.isEnabled = true
                            val logEventBundle = Bundle()
                            logEventBundle.putString("title", "RecommendActivity")
                            logEventBundle.putString("item_name", bean.user.username())
                            logEventBundle.putString("eventAction", "follow")
                            (context as BaseActivity).logEvent(logEventBundle)
                        }

                        override fun onFailure(e: ApolloException) {
                            // Exceptions thrown while restoring the button or dialog are swallowed
                            // here.
                            try {
                                btnFollow.isEnabled = true
                                hideLoadingDialog()
                            } catch (ignored: Exception) {
                            }
                        }
                    },
                    uiHandler
                )
            )
    }

    private fun goMain() {
        // bonus defaults to 0 when the intent has no such extra.
        val intExtra = intent.getIntExtra("bonus", 0)
        startActivity(Intent(this, MainActivity::class.java))
        // Posted after MainActivity is started and before this activity finishes, carrying the
        // bonus value.
        EventBus.getDefault().post(RefreshEvent(intExtra))
        finish()
    }

    override fun initLayoutId(): Int {
        return R.layout.activity_recommend
    }
}
