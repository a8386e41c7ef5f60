/*
 * Shows a centered dialog confirming a new subscription, built from the "username", "displayname",
 * "avatar" and optional "bgUrl" arguments. initData copies the arguments into fields; initView
 * loads the background and avatar with Glide, sets the display name and wires the close and
 * confirm controls, either of which dismisses. getLemonBack queries the user's subscription by
 * username. When that subscription reports backed lemon above zero, it switches the tip text.
 */
package io.daltador.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import go.daltador.LemonBackQuery
import io.daltador.R
import io.daltador.base.CenterDialog
import io.daltador.databinding.FragmentSubSuccessBinding
import io.daltador.network.ApiClient
import io.daltador.util.ScreenUtil

class SubSuccessFragment : CenterDialog(), View.OnClickListener {
    /**
     * Nullable because it is read without a default; a null or blank value selects the bundled
     * background in initView.
     */
    private var bgUrl: String? = null
    var mBindingFrag: FragmentSubSuccessBinding? = null
    private lateinit var username: String
    private lateinit var displayname: String
    private lateinit var avatar: String

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSubSuccessBinding {
        return FragmentSubSuccessBinding.inflate(inflater, container, false).also { mBindingFrag = it }
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_sub_success
    }

    override fun initData() {
        username = arguments!!.getString("username", "")
        displayname = arguments!!.getString("displayname", "")
        avatar = arguments!!.getString("avatar", "")
        // Unlike the other three arguments, this has no "" default, so an absent key leaves bgUrl
        // null.
        bgUrl = arguments!!.getString("bgUrl")
    }

    override fun initView() {
        mBindingFrag!!.closeTV.setOnClickListener(this)
        mBindingFrag!!.confirmBtn.setOnClickListener(this)
        // Fall back to the bundled background when no custom one is given
        if (bgUrl.isNullOrBlank()) {
            // Both branches apply the same center-crop and 6-unit rounded-corner transform, so
            // only the image source differs.
            Glide.with(mActivity!!).load(R.drawable.bg_sub)
                .transform(CenterCrop(), RoundedCorners(ScreenUtil.dp2Px(6)))
                .into(mBindingFrag!!.subBgImg)
        } else {
            Glide.with(mActivity!!).load(bgUrl)
                .transform(CenterCrop(), RoundedCorners(ScreenUtil.dp2Px(6)))
                .into(mBindingFrag!!.subBgImg)
        }
        // avatar is "" when the argument was absent.
        Glide.with(mActivity!!).load(avatar)
            .into(mBindingFrag!!.avatarImg)

        mBindingFrag!!.displayNameTxt.text = displayname
    }

    /**
     * The two listed controls dismiss; a click from any other view does nothing.
     */
    override fun onClick(v: View) {
        when (v) {
            mBindingFrag!!.closeTV, mBindingFrag!!.confirmBtn -> {
                dismiss()
            }
        }
    }

    /**
     * Sends LemonBackQuery for username and, on a successful response, may replace the default
     * success tip with the lemon variant.
     */
    private fun getLemonBack() {
        val callback = ApolloCallback(object : ApolloCall.Callback<LemonBackQuery.Data>() {
            override fun onResponse(response: Response<LemonBackQuery.Data?>) {
                // The response can arrive after the dialog is gone, and getString and the binding
                // need the fragment still attached.
                if (!isAdded) return

                val subscription = response.data?.user()?.mySubscription()
                // A null subscription or a backedLemon of 0 leaves the layout's default tip text
                // in place; only a value such as 1 switches it.
                if (subscription != null && subscription.backedLemon() > 0) {
                    mBindingFrag!!.subSuccessTxt.text = getString(R.string.sub_success_tips_with_lemon)
                }
            }

            // Failures leave the default tip unchanged.
            override fun onFailure(e: ApolloException) {}
        }, uiHandler)

        val query = LemonBackQuery.builder()
            .username(username)
            .build()
        ApiClient.getApolloClient(mActivity).query(query).enqueue(callback)
    }
}
