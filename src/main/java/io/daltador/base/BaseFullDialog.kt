/*
 * Base DialogFragment with the same hook order as BaseDialog: initData in onCreate, a ViewBinding
 * root or an inflated layout in onCreateView, and initView once a main-thread handler exists. It
 * adds a reusable progress dialog that subclasses show and hide around their work. It also
 * dismisses itself when the host MainActivity's player is in picture-in-picture.
 */
package io.daltador.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

import butterknife.ButterKnife

import io.daltador.activity.MainActivity
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFullDialog : DialogFragment() {

    private lateinit var mRootView: View
    /**
     * Created lazily by showLoadingDialog and cleared by hideLoadingDialog, so each show that
     * follows a hide builds a fresh instance.
     */
    private var progressDialog: ProgressDialog? = null
    protected lateinit var mActivity: BaseActivity
    protected lateinit var uiHandler: Handler
    protected var mBinding: ViewBinding? = null

    private val mDisposable = CompositeDisposable()


    open fun showLoadingDialog() {
        // Any error here, including reading mActivity before onAttach has set it, is printed and
        // swallowed, so the call then shows nothing.
        try {
            if (mActivity != null) {
                if (progressDialog == null) {
                    progressDialog = ProgressDialog(mActivity!!)
                }
                progressDialog!!.setCancelable(true)
                // When the user cancels the dialog, the dismiss also goes through
                // hideLoadingDialog, so the stored reference is dropped.
                progressDialog!!.setOnDismissListener { hideLoadingDialog() }
                progressDialog!!.show("")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    open fun hideLoadingDialog() {
        try {
            if (progressDialog != null) progressDialog!!.dismiss()
            progressDialog = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivity, or this cast throws.
        mActivity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = getViewBinding(inflater, container)
        // initLayoutRes is read only when getViewBinding returns null.
        mRootView = if (mBinding == null) {
            inflater.inflate(initLayoutRes(), container, false)
        } else {
            mBinding!!.root
        }
        ButterKnife.bind(this, mRootView)
        return mRootView
    }

    open fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        uiHandler = Handler(Looper.getMainLooper())
        initView()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (mActivity is MainActivity) {
            val mainActivity = mActivity as MainActivity
            if (mainActivity.playerFragment.isPip) {
                // Allowing state loss lets the dismiss proceed after the activity has saved its
                // state.
                dismissAllowingStateLoss()
            }
        }
    }

    protected abstract fun initLayoutRes(): Int
    protected abstract fun initData()
    protected abstract fun initView()

    override fun onDestroy() {
        super.onDestroy()
        mDisposable.dispose()
    }
}
