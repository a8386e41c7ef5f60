/*
 * Shows a bottom dialog with delete and, only when the "isStreamer" argument is true,
 * delete-and-mute actions for the clip comment whose id comes from the "id" argument. A tap sends
 * the matching GraphQL mutation through the Apollo client from ApiClient and dismisses the dialog
 * at once, so the result is handled after the dialog is gone. Both mutation callbacks are
 * delivered through uiHandler. On success they post ClipCommentDeleteEvent with the comment id,
 * and a server err is shown through ErrorUtil.
 */
package io.daltador.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import go.daltador.DeleteClipCommentMutation
import go.daltador.MuteClipCommentMutation
import go.daltador.fragment.ErrorFragment

import io.daltador.R
import io.daltador.base.BottomDialog
import io.daltador.databinding.FragmentCcOptionBinding
import io.daltador.eventbus.ClipCommentDeleteEvent
import io.daltador.network.ApiClient
import io.daltador.util.ErrorUtil

import org.greenrobot.eventbus.EventBus

class ClipCommentOptionFragment : BottomDialog(), View.OnClickListener {
    /**
     * Set only in getViewBinding; the later !! uses assume the binding was created before initView
     * or onClick run.
     */
    var mBindingDialog : FragmentCcOptionBinding? = null
    private var isStreamer = false
    private var id: String? = null
    override fun getViewBinding(inflater: LayoutInflater, container : ViewGroup?): FragmentCcOptionBinding {
        mBindingDialog = FragmentCcOptionBinding.inflate(inflater,container,false)
        return mBindingDialog!!;
    }

    override fun initData() {
        // arguments!! throws when the dialog was created without a Bundle; a missing "id" gives
        // null, which initView handles by dismissing.
        id = arguments!!.getString("id")
        // Bundle.getBoolean returns false for a missing key, so the mute option stays hidden
        // unless the caller sets it.
        isStreamer = arguments!!.getBoolean("isStreamer")
    }

    override fun initView() {
        // id is set only in initData, so this check relies on initData having run first; with no
        // id, no listener is registered.
        if (id == null) {
            dismissAllowingStateLoss()
            return
        }
        mBindingDialog!!.delete.setOnClickListener(this)

        if (isStreamer) {
            mBindingDialog!!.divider.divider.visibility = View.VISIBLE
            mBindingDialog!!.deleteMute.visibility = View.VISIBLE
            mBindingDialog!!.deleteMute.setOnClickListener(this)
        }
    }

    /**
     * The id!! calls are reached only through listeners registered after the null check in
     * initView. dismiss runs for any click, after the request has already been enqueued.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.delete -> deleteComment(id!!)
            R.id.delete_mute -> muteComment(id!!)
        }
        dismiss()
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_cc_option
    }

    private fun deleteComment(id: String) {
        // Wrapping with uiHandler makes onResponse run on that handler, so the error dialog and
        // the event post happen there.
        val callback = ApolloCallback(object : ApolloCall.Callback<DeleteClipCommentMutation.Data>() {
            override fun onResponse(response: Response<DeleteClipCommentMutation.Data>) {
                val data = response.data()
                if (data == null) return
                // The ?. on data is redundant after the null return above; an err on the
                // clipCommentDelete payload stops the event from being posted.
                val err = data?.clipCommentDelete()?.err()
                if (err != null) {
                    val f : ErrorFragment = err.fragments().errorFragment()
                    ErrorUtil.showError(mActivity, f)
                    return
                }
                // The event is posted only when the response has data and no err. Delete and
                // delete-and-mute post the same event.
                EventBus.getDefault().post(ClipCommentDeleteEvent(id))
            }

            // Network or parse failures are ignored: no message, no event.
            override fun onFailure(e: ApolloException) {}
        }, uiHandler)
        val mutation = DeleteClipCommentMutation.builder()
            .id(id)
            .build()
        ApiClient.getApolloClient(mActivity)
            .mutate(mutation)
            .enqueue(callback)
    }

    /**
     * Same flow as deleteComment, but the mutation both deletes the comment and mutes its author.
     */
    private fun muteComment(id: String) {
        val callback = ApolloCallback(object : ApolloCall.Callback<MuteClipCommentMutation.Data>() {
            override fun onResponse(response: Response<MuteClipCommentMutation.Data>) {
                val data = response.data()
                if (data == null) return
                // The result is read from the clipCommentDeleteAndMute payload rather than
                // clipCommentDelete.
                val err = data?.clipCommentDeleteAndMute()?.err()
                if (err != null) {
                    val f : ErrorFragment = err.fragments().errorFragment()
                    ErrorUtil.showError(mActivity, f)
                    return
                }
                EventBus.getDefault().post(ClipCommentDeleteEvent(id))
            }

            override fun onFailure(e: ApolloException) {}
        }, uiHandler)
        val mutation = MuteClipCommentMutation.builder()
                .id(id)
                .build()
        ApiClient.getApolloClient(mActivity)
                .mutate(mutation)
                .enqueue(callback)
    }
}
