/*
 * Gives subclasses their host activity, a main-thread Handler, and on-screen display of errors
 * that reach the view model they supply, observed for the lifetime of the fragment's view.
 */
package io.daltador.v2.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import io.daltador.base.BaseActivity
import io.daltador.util.ErrorUtil

abstract class BaseFragment : Fragment() {

    protected lateinit var baseActivity: BaseActivity
    protected var uiHandler: Handler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host activity is not a BaseActivity.
        baseActivity = context as BaseActivity
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setBaseViewModel().error.observe(viewLifecycleOwner) {
            ErrorUtil.showError(activity, it)
        }
    }

    abstract fun setBaseViewModel(): BaseViewModel
}
