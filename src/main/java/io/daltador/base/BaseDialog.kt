/*
 * Base DialogFragment whose lifecycle calls subclass hooks in a fixed order: initData in onCreate,
 * the view from either a ViewBinding or a layout resource in onCreateView, then initView in
 * onActivityCreated once the main-thread handler exists. The dialog closes itself when the host
 * MainActivity's player enters picture-in-picture.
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
import io.daltador.activity.buriedPoint.HookView
import io.reactivex.disposables.CompositeDisposable

abstract class BaseDialog : DialogFragment() {
    private lateinit var mRootView: View
    protected lateinit var mActivity: BaseActivity
    protected lateinit var uiHandler: Handler
    protected var mBinding: ViewBinding? = null
    private val mDisposable = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivity, because any other activity makes this cast throw.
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
        // initLayoutRes is only read when getViewBinding returns null, and ButterKnife then binds
        // annotated fields against whichever root was chosen.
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
        // Created before initView so that subclass code there can already post to the main thread.
        uiHandler = Handler(Looper.getMainLooper())
        initView()
        HookView.hookViews(mRootView)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (mActivity is MainActivity) {
            val mainActivity = mActivity as MainActivity
            if (mainActivity.playerFragment.isPip) {
                // Allowing state loss lets the dismiss go through even if the activity has already
                // saved its state when the mode changes.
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
