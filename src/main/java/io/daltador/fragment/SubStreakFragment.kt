/*
 * Shows a bottom dialog that tells the signed-in user about a subscription streak and lets them
 * cheer it for a streamer. initData reads the user and the "streamer" argument, and closes the
 * dialog if either is missing. initView fills in the avatar and the tip text and wires both
 * buttons. Any button click closes the dialog, and the celebrate button first sends the cheer
 * mutation.
 */
package io.daltador.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import go.daltador.CheerSubStreakMutation
import io.daltador.R
import io.daltador.base.BottomDialog
import io.daltador.bean.UserBean
import io.daltador.databinding.FragmentSubStreakBinding
import io.daltador.network.ApiClient
import io.daltador.util.ErrorUtil
import io.daltador.util.UserUtil
import io.daltador.widget.GlideApp

class SubStreakFragment : BottomDialog(), View.OnClickListener {
    /**
     * The signed-in user, read in initData; it stays null when no one is signed in, and initData
     * then dismisses the dialog.
     */
    private var self: UserBean? = null

    var mBindingFrag: FragmentSubStreakBinding? = null
    /**
     * Set in initData and only used by cheerStreak; it is blank when the argument is absent,
     * because getString then returns the default.
     */
    private lateinit var streamer: String

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSubStreakBinding {
        return FragmentSubStreakBinding.inflate(inflater, container, false).also { mBindingFrag = it }
    }

    override fun initData() {
        self = UserUtil.getInstance().user
        streamer = arguments!!.getString("streamer", "")
        // Without a signed-in user or a streamer there is nothing to cheer for
        if (self == null || streamer.isBlank()) {
            dismissAllowingStateLoss()
        }
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_sub_streak
    }

    override fun initView() {
        // Bundle.getInt returns 0 when "sub_streak" was not passed, so the tip then reads with a
        // streak of 0.
        val subStreak = arguments!!.getInt("sub_streak")
        // The safe call passes a null model when there is no user, so the avatar view is not
        // filled from a real image.
        GlideApp.with(this).load(self?.avatar).placeholder(R.drawable.holder_avatar)
            .into(mBindingFrag!!.avatarImg)
        mBindingFrag!!.contentTxt.text = getString(R.string.sub_streak_tips, subStreak)
        mBindingFrag!!.dismissBtn.setOnClickListener(this)
        mBindingFrag!!.celebrateBtn.setOnClickListener(this)
    }

    /**
     * There is no early return, so dismiss runs for every click: the dismiss button only closes,
     * and the celebrate button enqueues the cheer first.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBindingFrag!!.celebrateBtn -> {
                cheerStreak()
            }
        }
        dismissAllowingStateLoss()
    }

    private fun cheerStreak() {
        // ApolloCallback delivers the result through uiHandler. The dialog is already dismissed by
        // then, so errors are shown against mActivity and not against this dialog's views.
        val callback = ApolloCallback(object : ApolloCall.Callback<CheerSubStreakMutation.Data>() {
            override fun onResponse(response: Response<CheerSubStreakMutation.Data?>) {
                val subStreakCheer = response.data()?.subStreakCheer()
                val err = subStreakCheer?.err()
                if (err != null) {
                    ErrorUtil.showError(mActivity, err.fragments().errorFragment())
                }
            }

            // A network failure shows nothing to the user.
            override fun onFailure(e: ApolloException) {}
        }, uiHandler)

        val mutation = CheerSubStreakMutation.builder()
            .streamer(streamer)
            .build()
        ApiClient.getApolloClient(mActivity)
            .mutate(mutation)
            .enqueue(callback)
    }
}
