/*
 * Shows a bottom dialog with a delete action for one clip, whose id comes from the "clipID"
 * fragment argument. initData must store that id before a click, since the lateinit field is read
 * when the delete mutation is built. A click enqueues a DeleteClipMutation and closes the dialog
 * without waiting. The Apollo callback shows the server error, toasts a transport failure, or
 * announces the deletion on RxBus.
 */
package io.daltador.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import go.daltador.DeleteClipMutation
import go.daltador.fragment.ErrorFragment
import io.daltador.R
import io.daltador.base.BottomDialog
import io.daltador.databinding.FragmentClipOptionBinding
import io.daltador.eventbus.ClipDeleteEvent
import io.daltador.eventbus.RxBus
import io.daltador.network.ApiClient
import io.daltador.util.ErrorUtil

class ClipOptionFragment : BottomDialog(), View.OnClickListener {

    var mBindingDialog: FragmentClipOptionBinding? = null
    private lateinit var id: String

    override fun initLayoutRes(): Int {
        return R.layout.fragment_clip_option
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentClipOptionBinding {
        mBindingDialog = FragmentClipOptionBinding.inflate(inflater, container, false)
        return mBindingDialog!!
    }

    override fun initData() {
        // Throws if the dialog was created without an arguments bundle; a missing key yields an
        // empty id, which deleteClip then skips.
        id = arguments!!.getString("clipID", "")
    }

    override fun initView() {
        mBindingDialog!!.clipDelete.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.clip_delete -> {
                deleteClip()
                // The request is only enqueued here, so the dialog closes before any result
                // arrives; the callback reports through mActivity, not this dialog's views.
                dismiss()
            }
        }
    }

    private fun deleteClip() {
        // ApolloCallback hands both outcomes to uiHandler, so the Toast and error display run on
        // that handler's thread.
        val callback = ApolloCallback(object : ApolloCall.Callback<DeleteClipMutation.Data>() {
            override fun onResponse(response: Response<DeleteClipMutation.Data>) {
                val err = response.data()?.clipDelete()?.err()
                // An error object in the mutation payload takes precedence and suppresses the
                // delete event.
                if (err != null) {
                    val fragment: ErrorFragment = err.fragments().errorFragment()
                    ErrorUtil.showError(mActivity, fragment)
                } else if (!response.hasErrors() && response.data()?.clipDelete() != null) {
                    // Listeners get the deleted clip's id only when the response carries a result and no errors.
                    RxBus.publish(ClipDeleteEvent(id))
                }
            }

            override fun onFailure(e: ApolloException) {
                Toast.makeText(mActivity, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
            }
        }, uiHandler)

        // A blank id sends no request, so no event is published.
        if (id.isNotBlank()) {
            ApiClient.getApolloClient(mActivity).mutate(
                DeleteClipMutation.builder().id(id).build()
            ).enqueue(callback)
        }
    }

}
